package com.brilaria.core.domain.calendar.model

/**
 * An economic event as Trading Central sends it; [eventTime] is an ISO date-time with offset.
 */
data class RemoteTradingCentralEconomicEvent(
    val actual: Double?,
    val currency: String?,
    val description: String?,
    val eventId: String?,
    val eventTime: String,
    val eventTitle: String?,
    val eventType: String?,
    val forecast: Double?,
    val importance: String?,
    val isDayLongEvent: Boolean,
    val isPlottable: Boolean,
    val lastUpdate: String?,
    val previous: Double?,
    val reference: String?,
    val regionCode: String,
    val revised: Double?,
    val tradingEconomicForecast: Double?,
    val unit: String?,
)
