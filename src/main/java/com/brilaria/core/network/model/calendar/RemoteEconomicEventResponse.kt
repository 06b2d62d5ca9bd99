package com.brilaria.core.network.model.calendar

import com.google.gson.annotations.SerializedName

data class RemoteEconomicEventResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("date_time") val dateTime: RemoteEconomicEventDateTimeResponse,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("volatility") val volatility: String? = null,
    @SerializedName("revised") val revised: String? = null,
    @SerializedName("actual") val actual: String? = null,
    @SerializedName("pot_actual") val potActual: String? = null,
    @SerializedName("consensus") val consensus: String? = null,
    @SerializedName("pot_consensus") val potConsensus: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("pot_previous") val potPrevious: String? = null,
    @SerializedName("precision") val precision: String? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("all_day") val allDay: Boolean = false,
    @SerializedName("html_description") val htmlDescription: String? = null
)
