/*
 * Holds the immutable state of the discovery calendar screen: grouped events, the selected
 * CalendarType, loading and paging flags, which pickers are open, and the picker's selected range.
 */
package com.brilaria.feature.self_trading.discovery.components.calendar

import com.brilaria.core.domain.calendar.model.CalendarType
import com.brilaria.feature.self_trading.discovery.components.calendar_filters.CalendarFiltersState
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsGroupedByDate

data class DiscoveryCalendarState(
    val events: List<CalendarEventsGroupedByDate> = listOf(),
    val type: CalendarType = CalendarType.TODAY,
    val isLoading: Boolean = true,
    val refreshIsLoading: Boolean = false,
    val calendarFilters: CalendarFiltersState,
    val showDatePicker: Boolean = false,
    val isPagingActive: Boolean = false,
    val shimmerItemsOrder: List<Int> = (0..3).shuffled(),
    val showVolatilityPicker: Boolean = false,
    val showCountryPicker: Boolean = false,
    val datePickerStartDate: Long = System.currentTimeMillis(),
    val datePickerEndDate: Long = datePickerStartDate,
)
