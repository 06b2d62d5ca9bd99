package com.brilaria.core.domain.calendar.model

/**
 * Holds one economic calendar event. The readings actual, consensus, previous and revised are
 * nullable, so any of them may be missing.
 */
data class RemoteEconomicEvent(
    val name: String,
    val dateTime: EventDateTime,
    val countryCode: String,
    val currency: String,
    val volatility: Int,
    val revised: Float?,
    val actual: Float?,
    val potActual: String?,
    val consensus: Float?,
    val potConsensus: String?,
    val previous: Float?,
    val potPrevious: String?,
    val precision: Int?,
    val unit: String,
    val allDay: Boolean,
    val htmlDescription: String?
)
