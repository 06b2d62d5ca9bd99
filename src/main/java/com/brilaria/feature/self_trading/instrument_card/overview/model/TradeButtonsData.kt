package com.brilaria.feature.self_trading.instrument_card.overview.model

/**
 * The prices the sell and buy buttons show, with the instrument's price scale.
 */
data class TradeButtonsData(
    val sellPrice: Double,
    val buyPrice: Double,
    val scale: Int,
)
