package com.brilaria.core.network.model.calendar.trading_central

import com.google.gson.annotations.SerializedName

data class RemoteTradingCentralEconomicEventResponse(
    @SerializedName("actual") val actual: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("event_id") val eventId: String? = null,
    @SerializedName("event_time") val eventTime: String? = null,
    @SerializedName("event_title") val eventTitle: String? = null,
    @SerializedName("event_type") val eventType: String? = null,
    @SerializedName("forecast") val forecast: String? = null,
    @SerializedName("importance") val importance: Int? = null,
    @SerializedName("is_day_long_event") val isDayLongEvent: Boolean? = null,
    @SerializedName("is_plottable") val isPlottable: Boolean? = null,
    @SerializedName("last_update") val lastUpdate: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("region_code") val regionCode: String? = null,
    @SerializedName("revised") val revised: String? = null,
    @SerializedName("trading_economic_forecast") val tradingEconomicForecast: String? = null,
    @SerializedName("unit") val unit: String? = null
)
