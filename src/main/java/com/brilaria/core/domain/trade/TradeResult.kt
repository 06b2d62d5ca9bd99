package com.brilaria.core.domain.trade

/**
 * Server's answer to an order request: side, price and size of the resulting position.
 */
data class TradeResult(
    val side: String?,
    val price: Double,
    val positionSize: Double,
    val orderId: String?,
)
