package com.brilaria.feature.self_trading.discovery.components.calendar_filters

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText

/**
 * Fixed-state sample of CalendarFilters with isPrevActive set and a literal week label. Every
 * callback is a no-op, so clicks never change what is drawn.
 */
private val calendarFiltersPreview1: @Composable () -> Unit = {
    CalendarFilters(
        state = CalendarFiltersState(
            isPrevActive = true,
            selectedWeek = UiText.DynamicString("19.05 - 25.05.2020")
        ),
        onWeekClick = {},
        onPrevChipsClick = {},
        onNextChipsClick = {},
        onPrevWeekClick = {},
        onNextWeekClick = {},
        onShowWeeksClick = {},
        modifier = Modifier.padding(4.dp)
    )
}

/**
 * Passes the same state, callbacks and 4.dp padding as calendarFiltersPreview1, so both render
 * identically.
 */
private val calendarFiltersPreview2: @Composable () -> Unit = {
    CalendarFilters(
        state = CalendarFiltersState(
            isPrevActive = true,
            selectedWeek = UiText.DynamicString("19.05 - 25.05.2020")
        ),
        onWeekClick = {},
        onPrevChipsClick = {},
        onNextChipsClick = {},
        onPrevWeekClick = {},
        onNextWeekClick = {},
        onShowWeeksClick = {},
        modifier = Modifier.padding(4.dp)
    )
}
