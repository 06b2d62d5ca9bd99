/*
 * Trading statistics for one instrument: trade count, trades_fraction, average profit, average
 * loss and profitable_fraction. Every number defaults to zero.
 */
package com.brilaria.core.network.model.leader

import com.squareup.moshi.Json

data class TradedInstrumentEntity(
    @Json(name = "instrument") val instrument: String,
    @Json(name = "count") val count: Int = 0,
    @Json(name = "trades_fraction") val tradesFraction: Double = 0.0,
    @Json(name = "average_profit") val averageProfit: Double = 0.0,
    @Json(name = "average_loss") val averageLoss: Double = 0.0,
    @Json(name = "profitable_fraction") val profitableFraction: Double = 0.0
)
