/*
 * Holds the data for an order request: the tick, instrument, direction, amount and price, plus tp
 * and sl levels that default to null.
 */
package com.brilaria.core.domain.orders.model

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.trade.Tick
import java.math.BigDecimal

data class RequestOrder(
    val tick: Tick,
    val instrument: Instrument,
    val direction: Int,
    val amount: Double,
    val price: BigDecimal,
    val tp: BigDecimal? = null,
    val sl: BigDecimal? = null,
    val type: String?
)
