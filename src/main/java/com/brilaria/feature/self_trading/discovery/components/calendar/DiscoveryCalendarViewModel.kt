/*
 * Loads economic calendar events page by page and keeps the filter chips, picker visibility and
 * event list in one UI state flow. Each filter setter, and reloadEvents, stores its filter, resets
 * paging to the first page, clears the list and calls getCalendarEvents, while requestNewEvents
 * only advances the page. The filters, page counter, end-of-data flag and current job are plain
 * fields shared by these calls, so a request reads whatever they hold when its coroutine starts.
 * Fetch failures are emitted as one-off snackbar visuals whose action runs reloadEvents.
 */
package com.brilaria.feature.self_trading.discovery.components.calendar

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.analytics.analytics.interactors.analytics.AnalyticsScreenInteractor
import com.brilaria.common.fold
import com.brilaria.core.domain.calendar.model.CalendarType
import com.brilaria.core.domain.calendar.usecase.GetCalendarEventsUseCase
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker.CalendarCountryPickerFilter
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.date_picker.CalendarDatePickerFilter
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker.CalendarVolatilityPickerFilter
import com.brilaria.feature.self_trading.discovery.components.calendar_filters.CalendarFiltersState
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsMapper
import java.time.LocalDate
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoveryCalendarViewModel @Inject constructor(
    private val getCalendarEventsUseCase: GetCalendarEventsUseCase,
    private val calendarEventsMapper: CalendarEventsMapper,
    private val calendarDatePickerFilterMapper: CalendarDatePickerFilterMapper,
    private val analyticsScreenInteractor: AnalyticsScreenInteractor,

    private val localization: Localization,
) : ViewModel() {

    companion object {

        /**
         * Sent with every request as the page size, alongside the current page number.
         */
        private const val CALENDAR_EVENTS_PAGE_SIZE = 20
    }

    /**
     * One-based page for the next request; setters and reloadEvents reset it to 1,
     * requestNewEvents raises it, and a failed later page lowers it back.
     */
    private var page = 1

    /**
     * Set when a page comes back empty; while true requestNewEvents does nothing, until a filter
     * change or reload clears it.
     */
    private var allEventsLoaded = false

    /**
     * Last launched load; only a first-page load cancels it, so filter changes drop stale
     * responses while paging requests are left running.
     */
    private var eventsJob: Job? = null

    /**
     * Default date filter: TODAY type with no period.
     */
    private var dateFilter = CalendarDatePickerFilter(null, true, CalendarType.TODAY)

    private var volatilityFilter = CalendarVolatilityPickerFilter()

    private var countryFilter = CalendarCountryPickerFilter(true)

    /**
     * Initial chips show the default country filter's flags and the localized today label,
     * matching the default field values above.
     */
    private val _uiState = MutableStateFlow(
        DiscoveryCalendarState(
            calendarFilters = CalendarFiltersState(
                selectedCountriesIcons = countryFilter.selectedCountries.map { it.flagRes },
                dateText = localization.get("calendar_today").asUiText,
            ),
        )
    )

    val uiState: StateFlow<DiscoveryCalendarState> = _uiState.asStateFlow()

    /**
     * Has no replay, so an error emitted while nothing collects is dropped rather than shown
     * later.
     */
    private val _errorSnackbarVisuals = MutableSharedFlow<ForexSnackbarVisuals.GenericVisuals>()

    val errorSnackbarVisuals: SharedFlow<ForexSnackbarVisuals.GenericVisuals> = _errorSnackbarVisuals.asSharedFlow()

    init {
        // The first page loads as soon as the ViewModel is created, using the default filters.
        getCalendarEvents()
    }

    fun showDatePicker(show: Boolean) {
        _uiState.update { it.copy(showDatePicker = show) }
    }

    fun showVolatilityPicker(show: Boolean) {
        _uiState.update { it.copy(showVolatilityPicker = show) }
    }

    fun showCountryPicker(show: Boolean) {
        _uiState.update { it.copy(showCountryPicker = show) }
    }

    fun setDatePickerFilter(
        from: Long,
        to: Long?,
    ) {
        page = 1
        allEventsLoaded = false
        // Converts the picker's millis into a filter whose dateType drives both the request type
        // and the chip state.
        dateFilter = calendarDatePickerFilterMapper.mapToCalendarTimeframeFilter(from, to)
        _uiState.update {
            // A single-day pick has no end, so the end date repeats the start; the date chip
            // counts as picked for any type other than TODAY.
            it.copy(
                events = emptyList(),
                type = dateFilter.dateType,
                isLoading = true,
                datePickerStartDate = from,
                datePickerEndDate = to ?: from,
                calendarFilters = it.calendarFilters.copy(
                    datePicked = dateFilter.dateType != CalendarType.TODAY,
                    dateText = calendarDatePickerFilterMapper.mapToDateName(dateFilter),
                ),
            )
        }

        // The request reads its type from state, so the state update above must come first.
        getCalendarEvents()
    }

    fun setVolatilityPickerFilter(
        filter: CalendarVolatilityPickerFilter,
        logChange: Boolean,
    ) {
        // The clear functions pass false, so a reset is not logged as a custom choice.
        if (logChange) {
            analyticsScreenInteractor.onSelectCustomVolatility()
        }
        page = 1
        // An empty selection falls back to the default filter instead of requesting with no
        // levels.
        volatilityFilter = if (filter.isEmpty) CalendarVolatilityPickerFilter() else filter
        allEventsLoaded = false
        _uiState.update {
            // The chip is marked only when fewer than three levels are enabled; for example, low
            // and high only gives a count of 2 and a highlighted chip.
            it.copy(
                events = emptyList(),
                isLoading = true,
                calendarFilters = it.calendarFilters.copy(
                    volatilityPicked = volatilityFilter.enabledCount < 3,
                    volatilityEnableLow = volatilityFilter.enableLow,
                    volatilityEnableMedium = volatilityFilter.enableMedium,
                    volatilityEnableHigh = volatilityFilter.enableHigh,
                ),
            )
        }
        getCalendarEvents()
    }

    fun setCountryFilter(
        filter: CalendarCountryPickerFilter,
        logChange: Boolean,
    ) {
        if (logChange) {
            analyticsScreenInteractor.onSelectCustomCountry()
        }
        page = 1
        // An empty country selection falls back to CalendarCountryPickerFilter(true), the same
        // filter clearCountryFilter passes.
        countryFilter = if (filter.isEmpty) CalendarCountryPickerFilter(true) else filter
        allEventsLoaded = false
        _uiState.update {
            it.copy(
                events = emptyList(),
                isLoading = true,
                calendarFilters = it.calendarFilters.copy(
                    selectedCountriesIcons = countryFilter.selectedCountries.map { country ->
                        country.flagRes
                    },
                ),
            )
        }

        getCalendarEvents()
    }

    fun requestNewEvents() {
        // For example, page 2 becomes 3 only while the last response was non-empty, so scrolling
        // past the end asks for nothing more.
        if (!allEventsLoaded) {
            page = page.inc()
            getCalendarEvents()
        }
    }

    fun reloadEvents() {
        // Marks a refresh separately from isLoading; both the success and error paths clear it.
        _uiState.update {
            it.copy(
                refreshIsLoading = true,
            )
        }

        page = 1
        allEventsLoaded = false
        // Keeps all three filters and restarts from page 1, writing the date filter's type into
        // state for the request.
        _uiState.update {
            it.copy(
                events = emptyList(),
                type = dateFilter.dateType,
                isLoading = true,
            )
        }

        getCalendarEvents()
    }

    fun logOnScroll(scrolledItems: Int) {
        // Only forwards the scrolled item count to analytics.
        analyticsScreenInteractor.onAnalyticsScroll(scrolledItems)
    }

    fun clearDatePickerFilter() {
        // Resets to today as the picker gives it (midnight UTC of the local date) with no end,
        // which the mapper turns into the default date filter.
        setDatePickerFilter(LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), null)
    }

    fun clearCountryFilter() {
        setCountryFilter(CalendarCountryPickerFilter(true), false)
    }

    fun clearVolatilityPickerFilter() {
        setVolatilityPickerFilter(CalendarVolatilityPickerFilter(), false)
    }

    private fun getCalendarEvents() {
        // Cancelling before the new launch replaces eventsJob keeps an older first-page response
        // from merging into the freshly cleared list.
        if (page == 1) eventsJob?.cancel()
        eventsJob = viewModelScope.launch {
            // Show loading
            if (page > 1) {
                // A later page turns off the main and refresh indicators and shows the paging one;
                // a first page keeps the isLoading its caller set.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        refreshIsLoading = false,
                        isPagingActive = true,
                    )
                }
            }
            // Get calendar events
            val params = GetCalendarEventsUseCase.CalendarEventParams(
                _uiState.value.type,
                dateFilter.periodDate?.startDate,
                dateFilter.periodDate?.endDate,
                dateFilter.showExpired,
                page,
                CALENDAR_EVENTS_PAGE_SIZE,
                volatilityFilter.enabledVolatility,
                countryFilter.selectedCountries.map { it.countryCode })

            // Params use the field values at the moment this coroutine runs: the type from state,
            // the dates, expiry flag and page from dateFilter and page, plus the enabled
            // volatility levels and selected country codes.
            getCalendarEventsUseCase.invoke(
                params
            ).fold(
                onError = { e, _ ->
                    // A request cancelled by a newer first-page load reports nothing.
                    if (e is CancellationException) return@fold
                    if (page > 1) page = page.dec()
                    viewModelScope.launch {
                        // The page was lowered just before, so after a failed page 3 the counter
                        // reads 2 and the next requestNewEvents asks for 3 again; the snackbar
                        // action instead restarts from page 1.
                        _errorSnackbarVisuals.emit(
                            value = ForexSnackbarVisuals.GenericVisuals(
                                actionLabel = localization.get("general_try_again").asUiText,
                                message = localization.get("fetch_data_from_server_error").asUiText,
                                iconType = ForexSnackbarVisuals.IconType.ERROR,
                                duration = SnackbarDuration.Short,
                                action = ::reloadEvents,
                            )
                        )
                        // Indicators are cleared only after emit returns, which waits until any
                        // active collector has taken the visuals.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                refreshIsLoading = false,
                                isPagingActive = false,
                            )
                        }
                    }
                },
                onSuccess = {
                    allEventsLoaded = it.isEmpty()
                    val economicEvents = calendarEventsMapper.mapEventsToTradingCentral(it)
                    val oldCalendarItems = uiState.value.events.flatMap { it.eventsForDate }
                    val newCalendarItems = calendarEventsMapper.mapTradingCentralToCalendarItems(
                        economicEvents
                    )
                    val calendarItemsByDate = calendarEventsMapper.groupCalendarItemsByDates(
                        oldCalendarItems + newCalendarItems
                    )
                    _uiState.update {
                        // The new page is appended to the items already in state and the whole
                        // list is regrouped through groupCalendarItemsByDates; after a reset the
                        // old list is empty, and an empty page sets allEventsLoaded to stop
                        // further paging.
                        it.copy(
                            events = calendarItemsByDate,
                            isLoading = false,
                            isPagingActive = false,
                            refreshIsLoading = false,
                        )
                    }
                }
            )
        }
    }
}
