/*
 * Shows a list of calendar events grouped by date and opens a details bottom sheet for one chosen
 * event. The caller supplies the list and a back action. Selection is kept in two state holders:
 * the event to show and a visibility flag. Both are passed to each list item, and the sheet
 * appears only when an event is set and the flag is true.
 */
package com.brilaria.feature.self_trading.analytics_news.calendar_updates.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventItem
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsForDate
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarUpdatesDetailsBottomSheet

/**
 * Back navigation from the system back gesture and from the app bar both end in the same onBack
 * callback.
 */
@ExperimentalMaterial3Api
@Composable
internal fun CalendarUpdatesForTodayScreen(
    list: List<CalendarEventsForDate>,
    onBack: () -> Unit,
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height with no
    // half-open step.
    val calendarUpdatesBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showCalendarUpdatesBottomSheet = remember { mutableStateOf(false) }
    val selectedCalendarEvent = remember { mutableStateOf<CalendarEventItem.Event?>(null) }

    // Catches the system back press while this screen is composed and sends it to onBack.
    BackHandler(onBack = { onBack() })

    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("instrument_calendar_updates_header").asUiText,
                onNavigateClicked = onBack,
            )
        },
        containerColor = forexColors.primaryBackground,
    ) { paddingValues ->
        selectedCalendarEvent.value?.let {
            // Closing the sheet clears both the flag and the event, so a later selection starts
            // from an empty state.
            if (showCalendarUpdatesBottomSheet.value) {
                CalendarUpdatesDetailsBottomSheet(
                    item = it.event,
                    onDismiss = {
                        showCalendarUpdatesBottomSheet.value = false
                        selectedCalendarEvent.value = null
                    },
                    modalSheetState = calendarUpdatesBottomSheetState
                )
            }
        }
        // The scaffold's inner padding is applied first, then a fixed 16dp margin inside it.
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each date group gets one item, which is handed both state holders so it can change
            // the selection.
            items(list) {
                calendarUpdatesItemContent(it, selectedCalendarEvent, showCalendarUpdatesBottomSheet)
            }
        }
    }
}
