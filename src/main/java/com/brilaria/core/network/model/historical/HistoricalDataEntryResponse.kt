/*
 * One OHLC candle at timestamp ts with a traded amount. amount is a Float while the prices are
 * Doubles, and every field defaults to zero.
 */
package com.brilaria.core.network.model.historical

import com.google.gson.annotations.SerializedName

data class HistoricalDataEntryResponse(
    @SerializedName("amount") val amount: Float = 0f,
    @SerializedName("close") val close: Double = 0.0,
    @SerializedName("high") val high: Double = 0.0,
    @SerializedName("low") val low: Double = 0.0,
    @SerializedName("open") val open: Double = 0.0,
    @SerializedName("ts") val ts: Long = 0L
)
