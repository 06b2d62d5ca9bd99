/*
 * Provides the rows a discovery calendar list is built from: shimmer placeholders while loading,
 * an empty-events message, sticky date headers, time-slot groups of events and a spinner row for
 * paging. Taps on events are passed out through onEventClicked.
 */
package com.brilaria.feature.self_trading.discovery.components.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.discovery.components.DiscoveryEmptyEvents
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventItem
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsForDate
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarUpdatesDateListItem
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarUpdatesDateShimmer
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarUpdatesListItem

/**
 * Loading row of the calendar list; order picks the shimmer variant.
 */
@Composable
internal fun ShimmerItem(order: Int) {
    // The order is widened to a Long and passed as the shimmer's seed; for example, order 2 gives
    // seed 2L.
    CalendarUpdatesDateShimmer(seed = order.toLong())
}

@Composable
internal fun NoEventsMessage() {
    DiscoveryEmptyEvents(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp)
    )
}

/**
 * Sticky date header; its background hides the events scrolling under it.
 */
@Composable
internal fun DateHeader(state: DiscoveryCalendarState, date: String) {
    // Padding is applied after the background, so the 16.dp above and the 8.dp below the text are
    // filled with the background colour too.
    Text(
        text = date,
        style = forexTypography.title3SemiBold16,
        color = forexColors.primaryOnLight,
        modifier = Modifier
            .fillMaxWidth()
            .background(forexColors.primaryBackground)
            .padding(top = 16.dp, bottom = 8.dp)
    )
}

/**
 * One time slot of a date: its time, then its events. Tapping an event hands it to
 * onEventClicked.
 */
@Composable
internal fun EventItem(
    event: CalendarEventsForDate,
    onEventClicked: (CalendarEventItem.Event) -> Unit,
) {
    // The group sits on the surface colour with 16.dp padding on every side, set after the
    // background so the padding area is coloured as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(forexColors.primarySurface)
            .padding(16.dp)
    ) {
        CalendarUpdatesDateListItem(time = event.date.date)
        // The events of a slot are separated by 20.dp spacers placed before every event but the
        // first.
        event.events.forEachIndexed { index, item ->
            if (index != 0) {
                Spacer(modifier = Modifier.height(20.dp))
            }
            // The whole event item, not just its inner event, is handed to onEventClicked.
            CalendarUpdatesListItem(
                item = item.event,
                onItemClicked = { onEventClicked(item) }
            )
        }
    }
}

/**
 * Bottom row shown while the next page loads: a 24.dp spinner centred in a full-width box with
 * 16.dp of vertical padding.
 */
@Composable
internal fun PagingLoader() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        ForexLoadingIndicator(modifier = Modifier.size(24.dp))
    }
}
