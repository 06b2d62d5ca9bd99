/*
 * Lays out a discovery calendar tab as a column: a horizontally scrolling filter row on top, then
 * either a shimmer placeholder list while loading or the loaded events grouped under date headers.
 * The class holds the state and callbacks and renders them through an invoke operator on BoxScope,
 * so it can only be called where a BoxScope is the receiver. Filter taps call the matching picker
 * callback with true, while the clear actions pass the clear lambdas straight through. Only the
 * loaded list is bound to the caller's LazyListState, so the caller owns its scroll position.
 */
package com.brilaria.feature.self_trading.discovery.components.calendar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.discovery.components.calendar_filters.CalendarFilters
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventItem

/**
 * The opt-in is required because stickyHeader, used for the date headers, is an experimental
 * foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class DiscoveryCalendarTabPullToRefreshContent(
    private val uiState: DiscoveryCalendarState,
    private val showDatePicker: (show: Boolean) -> Unit,
    private val showCountryPicker: (show: Boolean) -> Unit,
    private val showVolatilityPicker: (show: Boolean) -> Unit,
    private val clearDate: () -> Unit,
    private val clearCountry: () -> Unit,
    private val clearVolatility: () -> Unit,
    private val lazyListState: LazyListState,
    private val onEventClicked: (event: CalendarEventItem.Event) -> Unit
) {
    @Composable
    operator fun BoxScope.invoke() {
        Column(
            modifier = Modifier
                .background(forexColors.primaryBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // horizontalScroll lets the filter chips run past the screen width instead of being
            // squeezed to fit.
            CalendarFilters(
                state = uiState.calendarFilters,
                onDateClick = { showDatePicker(true) },
                onCountryClick = { showCountryPicker(true) },
                onVolatilityClick = { showVolatilityPicker(true) },
                onClearDateClick = clearDate,
                onClearCountryClick = clearCountry,
                onClearVolatilityClick = clearVolatility,
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(start = 16.dp, top = 12.dp),
                rightSpace = 16.dp,
            )

            // While loading, the event list is replaced entirely, so lazyListState is not attached
            // and the shimmer list keeps its own default scroll state.
            if (uiState.isLoading) {
                // Placeholder block shown above the shimmer list while loading
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                        .size(width = 38.dp, height = 16.dp)
                        .background(forexColors.primarySurface, RoundedCornerShape(12.dp))
                )

                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                ) {
                    // One shimmer row is built per entry of shimmerItemsOrder, and the entry
                    // itself is passed as order; a five-entry list gives five rows.
                    items(count = uiState.shimmerItemsOrder.size) { index ->
                        ShimmerItem(
                            order = uiState.shimmerItemsOrder[index],
                        )
                    }
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                ) {
                    // When events is empty the loop below adds nothing, so this message is the
                    // only row, apart from the paging loader if it is active.
                    if (uiState.events.isEmpty()) {
                        item {
                            NoEventsMessage()
                        }
                    }
                    // Each date group yields a sticky header followed by its events, in the
                    // iteration order of uiState.events; two dates with 3 and 1 events produce 2
                    // headers and 4 event rows.
                    for ((date, events) in uiState.events) {
                        stickyHeader {
                            DateHeader(
                                state = uiState,
                                date = date,
                            )
                        }

                        // Items are read by index, so each group's events must support positional
                        // access.
                        items(count = events.size) { index ->
                            EventItem(
                                event = events[index],
                                onEventClicked = onEventClicked,
                            )
                        }
                    }

                    // The paging loader is appended after all groups whenever paging is active,
                    // whether or not any events are present.
                    if (uiState.isPagingActive) {
                        item {
                            PagingLoader()
                        }
                    }
                }
            }
        }
    }
}
