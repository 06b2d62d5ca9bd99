/*
 * Wraps a calendar list entry as either a date string or a single economic event.
 */
package com.brilaria.feature.self_trading.shared_data.components.calendar

import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent

sealed class CalendarEventItem {
    data class Date(val date: String) : CalendarEventItem()
    data class Event(val event: TradingCentralEconomicEvent) : CalendarEventItem()
}
