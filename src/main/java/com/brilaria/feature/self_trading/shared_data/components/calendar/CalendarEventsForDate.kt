/*
 * Pairs one time-slot header with the events listed under it.
 */
package com.brilaria.feature.self_trading.shared_data.components.calendar

data class CalendarEventsForDate(
    val date: CalendarEventItem.Date,
    val events: List<CalendarEventItem.Event>
)
