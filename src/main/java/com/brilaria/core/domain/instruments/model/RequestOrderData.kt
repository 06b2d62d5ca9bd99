package com.brilaria.core.domain.instruments.model

import com.brilaria.core.domain.trade.Tick
import java.math.BigDecimal

/**
 * An order the user asks to place: [direction] 0 buys, anything else sells; [type] is null for a
 * market order or the pending order type.
 */
data class RequestOrderData(
    val tick: Tick,
    val instrument: Instrument,
    val direction: Int,
    val amount: Double,
    val price: BigDecimal,
    val tp: BigDecimal?,
    val sl: BigDecimal?,
    val type: String?,
)
