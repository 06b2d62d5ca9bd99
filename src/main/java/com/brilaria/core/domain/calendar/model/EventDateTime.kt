package com.brilaria.core.domain.calendar.model

/**
 * Date and time of an economic event as the calendar sends them.
 */
data class EventDateTime(
    val date: String,
    val time: String,
)
