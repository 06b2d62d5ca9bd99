package com.brilaria.core.domain.orders.model

import com.brilaria.core.domain.trade.Tick
import java.math.BigDecimal

/**
 * What setting take profit and stop loss of an order is computed from, prices rounded to the
 * instrument's scale.
 */
data class TpSlItem(
    val openPrice: BigDecimal,
    val triggerPrice: BigDecimal,
    val currentPrice: BigDecimal,
    val tp: BigDecimal,
    val sl: BigDecimal,
    val closableAmount: BigDecimal,
    val quote: Tick,
    val pip: BigDecimal,
) {
    companion object {
        fun empty() = TpSlItem(
            openPrice = BigDecimal.ZERO,
            triggerPrice = BigDecimal.ZERO,
            currentPrice = BigDecimal.ZERO,
            tp = BigDecimal.ZERO,
            sl = BigDecimal.ZERO,
            closableAmount = BigDecimal.ZERO,
            quote = Tick.empty(),
            pip = BigDecimal.ZERO,
        )
    }
}
