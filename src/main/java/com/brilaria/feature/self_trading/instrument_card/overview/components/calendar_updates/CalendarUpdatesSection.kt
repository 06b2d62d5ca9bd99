/*
 * Renders the calendar-updates block of an instrument overview as a titled InstrumentDataSection,
 * passing the optional show-all action through unchanged. Content is chosen in order: a shimmer
 * while loading, an empty-state text when there are no date groups, otherwise each
 * CalendarEventsForDate group drawn as a date header followed by its events. Both groups and the
 * events within a group are separated by 20dp spacers, with none before the first.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.components.calendar_updates

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.instrument_card.overview.components.InstrumentDataSection
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsForDate
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarUpdatesDateListItem
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarUpdatesListItem
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarUpdatesShimmer

@Composable
internal fun CalendarUpdatesSection(
    modifier: Modifier = Modifier,
    list: List<CalendarEventsForDate>,
    isLoading: Boolean,
    onItemClicked: (TradingCentralEconomicEvent) -> Unit,
    onShowAll: (() -> Unit)?,
) {
    // Only the outer list is checked, so a date group whose events list is empty still renders its
    // date header.
    val isEmpty = list.isEmpty()

    InstrumentDataSection(
        modifier = modifier.padding(top = 8.dp, start = 16.dp, end = 16.dp),
        title = stringResource("instrument_calendar_updates_header"),
        onShowAllClick = onShowAll,
    ) {
        if (isLoading) {
            CalendarUpdatesShimmer()

            return@InstrumentDataSection
        }

        if (isEmpty) {
            Text(
                text = stringResource("instrument_calendar_updates_empty"),
                style = ForexTheme.typography.body1Regular14.copy(
                    color = forexColors.primaryOnLight
                )
            )

            return@InstrumentDataSection
        }

        list.forEachIndexed { index, calendar ->
            val date = calendar.date
            val events = calendar.events

            // Spacers go only between groups: three groups produce two 20dp gaps.
            if (index != 0) {
                Spacer(modifier = Modifier.height(20.dp))
            }

            CalendarUpdatesDateListItem(time = date.date)

            // This index shadows the outer one, so the check below counts events within the
            // current group and each group's first event sits directly under its date header.
            events.forEachIndexed { index, item ->
                if (index != 0) {
                    Spacer(modifier = Modifier.height(20.dp))
                }

                CalendarUpdatesListItem(
                    item = item.event,
                    onItemClicked = remember(onItemClicked, item) { { onItemClicked(item.event) } }
                )
            }
        }
    }
}
