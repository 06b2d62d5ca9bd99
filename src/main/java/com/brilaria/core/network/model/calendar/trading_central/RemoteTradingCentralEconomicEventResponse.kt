/*
 * An economic event as the trading_central calendar endpoint sends it, identified by event_id and
 * timed by an event_time string.
 */
package com.brilaria.core.network.model.calendar.trading_central

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson uses the no-arg constructor. eventTime and regionCode are
 * then never null, while actual, forecast, previous, revised and tradingEconomicForecast stay null
 * when absent, which keeps a missing reading apart from 0.0.
 */
data class RemoteTradingCentralEconomicEventResponse(
    @SerializedName("actual") val actual: Double? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("event_id") val eventId: String? = null,
    @SerializedName("event_time") val eventTime: String = "",
    @SerializedName("event_title") val eventTitle: String? = null,
    @SerializedName("event_type") val eventType: String? = null,
    @SerializedName("forecast") val forecast: Double? = null,
    @SerializedName("importance") val importance: String? = null,
    @SerializedName("is_day_long_event") val isDayLongEvent: Boolean = false,
    @SerializedName("is_plottable") val isPlottable: Boolean = false,
    @SerializedName("last_update") val lastUpdate: String? = null,
    @SerializedName("previous") val previous: Double? = null,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("region_code") val regionCode: String = "",
    @SerializedName("revised") val revised: Double? = null,
    @SerializedName("trading_economic_forecast") val tradingEconomicForecast: Double? = null,
    @SerializedName("unit") val unit: String? = null
)
