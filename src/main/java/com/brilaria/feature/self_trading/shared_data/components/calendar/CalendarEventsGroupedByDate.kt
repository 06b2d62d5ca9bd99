/*
 * Holds a day label together with all the time slots that fall on it.
 */
package com.brilaria.feature.self_trading.shared_data.components.calendar

data class CalendarEventsGroupedByDate(
    val date: String,
    val eventsForDate: List<CalendarEventsForDate>
)
