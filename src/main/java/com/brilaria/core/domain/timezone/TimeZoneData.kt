package com.brilaria.core.domain.timezone

/**
 * Time zones the economic calendar offers.
 */
data class TimeZoneData(
    val timeZones: List<FxTimeZoneData>,
)
