package com.brilaria.core.domain.calendar.model

/**
 * An economic event formatted for display in the chosen time zone.
 */
data class TradingCentralEconomicEvent(
    val timeMillis: Long,
    val allDay: Boolean,
    val dateTime: String,
    val time: String,
    val dateTimeAllDay: String,
    val timeAllDay: String,
    val title: String?,
    val description: String?,
    val volatility: Int,
    val countryFullName: String,
    val countryCode: String,
    val countryIconDrawable: Int,
    val countryIconUrl: String,
    val countryFlag: Int,
    val currencyCode: String?,
    val actual: String,
    val previous: String,
    val forecast: String,
    val revised: String,
    val isActualPresent: Boolean,
    val isPreviousPresent: Boolean,
    val isForecastPresent: Boolean,
)
