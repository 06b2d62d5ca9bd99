/*
 * One economic calendar event from the server, read by Gson.
 */
package com.brilaria.core.network.model.calendar

import com.google.gson.annotations.SerializedName

/**
 * dateTime has no default, so there is no no-arg constructor, and the Kotlin defaults hold only
 * for instances built in code. The numeric readings are nullable so that a missing value differs
 * from zero, and each has a pot_ string companion.
 */
data class RemoteEconomicEventResponse(
    @SerializedName("name") val name: String = "",
    @SerializedName("date_time") val dateTime: RemoteEconomicEventDateTimeResponse,
    @SerializedName("country_code") val countryCode: String = "",
    @SerializedName("currency") val currency: String = "",
    @SerializedName("volatility") val volatility: Int = 0,
    @SerializedName("revised") val revised: Float? = null,
    @SerializedName("actual") val actual: Float? = null,
    @SerializedName("pot_actual") val potActual: String? = null,
    @SerializedName("consensus") val consensus: Float? = null,
    @SerializedName("pot_consensus") val potConsensus: String? = null,
    @SerializedName("previous") val previous: Float? = null,
    @SerializedName("pot_previous") val potPrevious: String? = null,
    @SerializedName("precision") val precision: Int? = null,
    @SerializedName("unit") val unit: String = "",
    @SerializedName("all_day") val allDay: Boolean = false,
    @SerializedName("html_description") val htmlDescription: String? = null
)
