package com.brilaria.core.network.model.leader

import com.squareup.moshi.Json

data class TradedInstrumentEntity(
    @Json(name = "instrument") val instrument: String,
    @Json(name = "count") val count: Int = 0,
    @Json(name = "trades_fraction") val tradesFraction: Double? = null,
    @Json(name = "average_profit") val averageProfit: Double? = null,
    @Json(name = "average_loss") val averageLoss: Double? = null,
    @Json(name = "profitable_fraction") val profitableFraction: Double? = null
)
