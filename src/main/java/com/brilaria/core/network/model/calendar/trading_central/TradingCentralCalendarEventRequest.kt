/*
 * Holds the parameters of a calendar event request; every Gson key equals its property name, so
 * Gson and kotlinx serialization produce the same field names.
 */
package com.brilaria.core.network.model.calendar.trading_central

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class TradingCentralCalendarEventRequest(
    @SerializedName("size") val size: Int,
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("volatility") val volatility: String,
    @SerializedName("countries") val countries: String
)
