/*
 * Draws one date group of the calendar updates list as a column: the date header, then each event
 * of that date. Selection is reported by writing to the two MutableState holders owned by the
 * caller, so any composable reading them recomposes.
 */
package com.brilaria.feature.self_trading.analytics_news.calendar_updates.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventItem
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsForDate
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarUpdatesDateListItem
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarUpdatesListItem

/**
 * One date group of the calendar updates list: the date, then its events. Tapping an event
 * selects it and opens the details sheet.
 */
@Composable
internal fun calendarUpdatesItemContent(
    calendar: CalendarEventsForDate,
    selectedCalendarEvent: MutableState<CalendarEventItem.Event?>,
    showCalendarUpdatesBottomSheet: MutableState<Boolean>,
) {
    Column {
        CalendarUpdatesDateListItem(time = calendar.date.date)

        // A 20.dp spacer goes before every event except the first, so gaps sit only between
        // events; an empty events list draws just the date.
        calendar.events.forEachIndexed { index, item ->
            if (index != 0) {
                Spacer(modifier = Modifier.height(20.dp))
            }
            // Tapping stores the whole event item, not just its inner event, in the selection and
            // then sets the sheet flag to true.
            CalendarUpdatesListItem(
                item = item.event,
                onItemClicked = {
                    selectedCalendarEvent.value = item
                    showCalendarUpdatesBottomSheet.value = true
                }
            )
        }
    }
}
