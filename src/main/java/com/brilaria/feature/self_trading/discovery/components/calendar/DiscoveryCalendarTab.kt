/*
 * Shows the discovery calendar tab: a stateful wrapper reads state and error messages from its
 * view model, tracks which event's details sheet is open, and passes view-model callbacks to a
 * stateless content composable. The content draws a pull-to-refresh event list that pages on
 * scroll and logs scroll positions. It also shows the date range picker and the volatility and
 * country bottom sheets, driven by flags in the state. Clearing the volatility or country filter
 * also resets and saves the matching picker view model, so its stored selection agrees with the
 * cleared filter.
 */
package com.brilaria.feature.self_trading.discovery.components.calendar

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.common.customeffects.PagingEffect
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.util.customeffect.OnScrollEffect
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.date_picker.ForexDateRangePicker
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker.CalendarCountryPickerBottomSheet
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker.CalendarCountryPickerFilter
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker.CalendarCountryPickerViewModel
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker.CalendarVolatilityPickerBottomSheet
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker.CalendarVolatilityPickerFilter
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker.CalendarVolatilityPickerViewModel
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventItem
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarUpdatesDetailsBottomSheet
import kotlinx.coroutines.flow.collectLatest

@Composable
fun DiscoveryCalendarTab(
    vm: DiscoveryCalendarViewModel = hiltViewModel(),
) {
    // Collection is tied to the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // calendar updates
    val calendarUpdatesBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The details sheet needs both this flag and a selected event; dismissing it resets both, so a
    // later click starts from a clean selection.
    var showCalendarUpdatesBottomSheet by remember { mutableStateOf(false) }
    var selectedCalendarEvent by remember { mutableStateOf<CalendarEventItem.Event?>(null) }

    // snackbar
    val snackbarHostState = LocalForexSnackbarDelegate.current

    // vm filters
    val volatilityPickerVM = hiltViewModel<CalendarVolatilityPickerViewModel>()
    // Both picker view models are held here only so the clear actions below can reset and persist
    // their selections.
    val countryPickerVM = hiltViewModel<CalendarCountryPickerViewModel>()

    // The sheet is composed only when an event is selected and the flag is set; either value alone
    // shows nothing.
    selectedCalendarEvent?.let { event ->
        if (showCalendarUpdatesBottomSheet) {
            CalendarUpdatesDetailsBottomSheet(
                item = event.event,
                onDismiss = {
                    showCalendarUpdatesBottomSheet = false
                    selectedCalendarEvent = null
                },
                modalSheetState = calendarUpdatesBottomSheetState
            )
        }
    }

    // snackbar collect
    LaunchedEffect(Unit) {
        // With collectLatest, a new error cancels the block still waiting on the previous
        // snackbar, so the newest message takes its place; the Unit key starts this collector once
        // per entry into composition.
        vm.errorSnackbarVisuals.collectLatest {
            snackbarHostState.showSnackbar(it)
        }
    }

    // The clear actions first drop the filter in the tab's view model, then clear and save the
    // picker's selection, so a reopened sheet does not bring back the removed filter.
    DiscoveryCalendarTabContent(
        uiState = uiState,
        onEventClicked = {
            selectedCalendarEvent = it
            showCalendarUpdatesBottomSheet = true
        },
        setDatePickerFilter = vm::setDatePickerFilter,
        showDatePicker = vm::showDatePicker,
        clearDate = vm::clearDatePickerFilter,
        setVolatilityPickerFilter = vm::setVolatilityPickerFilter,
        showVolatilityPicker = vm::showVolatilityPicker,
        clearVolatility = {
            vm.clearVolatilityPickerFilter()
            volatilityPickerVM.clearAll()
            volatilityPickerVM.save()
        },
        setCountryFilter = vm::setCountryFilter,
        showCountryPicker = vm::showCountryPicker,
        clearCountry = {
            vm.clearCountryFilter()
            countryPickerVM.clearAllCountries()
            countryPickerVM.save()
        },
        onRefresh = vm::reloadEvents,
        requestNewEvents = vm::requestNewEvents,
        logScroll = vm::logOnScroll
    )
}

/**
 * Holds no screen data of its own: everything comes from uiState, and every user action is passed
 * up through the callbacks. Paging is keyed on the number of loaded events.
 */
@Composable
fun DiscoveryCalendarTabContent(
    uiState: DiscoveryCalendarState,
    onRefresh: () -> Unit = {},
    onEventClicked: (CalendarEventItem.Event) -> Unit = {},
    showDatePicker: (Boolean) -> Unit,
    showCountryPicker: (Boolean) -> Unit,
    showVolatilityPicker: (Boolean) -> Unit,
    setDatePickerFilter: (Long, Long?) -> Unit,
    requestNewEvents: () -> Unit,
    setVolatilityPickerFilter: (CalendarVolatilityPickerFilter, Boolean) -> Unit,
    setCountryFilter: (CalendarCountryPickerFilter, Boolean) -> Unit,
    logScroll: (Int) -> Unit = {},
    clearDate: () -> Unit,
    clearCountry: () -> Unit,
    clearVolatility: () -> Unit,
) {
    // lazy list state
    val lazyListState = rememberLazyListState()
    // The same pull state is shared by the box and its indicator, so the indicator follows the
    // drag and the refresh progress.
    val pullToRefreshState = rememberPullToRefreshState()

    // paging effect
    com.brilaria.common.customeffects.PagingEffect(
        lazyListState = lazyListState,
        totalLoadedItems = uiState.events.size,
        requestNewItems = requestNewEvents
    )
    // Scrolls are logged once they settle, and only the position is passed on.
    com.brilaria.core.util.customeffect.OnScrollEffect(
        listState = lazyListState,
        onScroll = { position, _ ->
            logScroll(position)
        }
    )

    // The spinner stays visible while refreshIsLoading is true, so the view model decides when the
    // refresh is over.
    PullToRefreshBox(
        isRefreshing = uiState.refreshIsLoading,
        onRefresh = { onRefresh() },
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = uiState.refreshIsLoading,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = forexColors.primaryBackground,
                color = forexColors.primary,
            )
        },
        content = {
            with(
                DiscoveryCalendarTabPullToRefreshContent(
                    uiState = uiState,
                    onEventClicked = onEventClicked,
                    showDatePicker = showDatePicker,
                    clearDate = clearDate,
                    showVolatilityPicker = showVolatilityPicker,
                    clearVolatility = clearVolatility,
                    showCountryPicker = showCountryPicker,
                    clearCountry = clearCountry,
                    lazyListState = lazyListState,
                )
            ) { invoke() }
        }
    )

    // dialogs and bottom sheets showing
    if (uiState.showDatePicker) {
        // The chosen pair is destructured. A selection without a start date is ignored, while a
        // missing end date is passed on as null; for example (start, null) calls
        // setDatePickerFilter(start, null). The picker opens on the dates already stored in the
        // state.
        ForexDateRangePicker(
            onSelected = { (from, to) -> from?.let { setDatePickerFilter(from, to) } },
            initSelection = uiState.datePickerStartDate to uiState.datePickerEndDate,
            title = stringResource("chart_settings_timeframe").asUiText,
            onDismissRequest = {
                showDatePicker(false)
            }
        )
    }

    // The sheet is always composed and its visibility comes from the state flag; hiding it only
    // resets that flag, and saving passes the filter and its Boolean straight to the callback.
    CalendarVolatilityPickerBottomSheet(
        show = uiState.showVolatilityPicker,
        onHide = {
            showVolatilityPicker(false)
        },
        onSave = setVolatilityPickerFilter
    )

    // Works like the volatility sheet: the state flag sets visibility, and the saved country
    // filter and Boolean go straight to setCountryFilter.
    CalendarCountryPickerBottomSheet(
        show = uiState.showCountryPicker,
        onHide = {
            showCountryPicker(false)
        },
        onSave = setCountryFilter
    )
}
