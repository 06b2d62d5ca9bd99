/*
 * Holds the UI state for the instrument card's calendar of today's economic events. initialize
 * collects the instrument and the local-time setting, reloads events through the use case on each
 * change, maps them into per-date groups and writes them into a private MutableStateFlow exposed
 * read-only. setSelectedCalendarEvent changes only the selection. Until initialize runs with a
 * scope, the state stays at its defaults, which show loading.
 */
package com.brilaria.feature.self_trading.instrument_card.vm.component

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.calendar.model.CalendarType
import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.core.domain.calendar.usecase.GetTradingCentralEconomicEventsUseCase
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.utils.CurrentTime
import com.brilaria.core.domain.utils.result.DelayedResult
import com.brilaria.core.domain.utils.result.toDelayed
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsForDate
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class CalendarNewsComponent @Inject constructor(
  private val getTradingCentralEconomicEventsUseCase: GetTradingCentralEconomicEventsUseCase,
  private val calendarEventsMapper: CalendarEventsMapper,
  private val settingsWrapper: Settings,
  @LocaleQualifier private val locale: () -> String,
  private val currentTime: CurrentTime
) {

  data class CalendarUiState(
    val calendarUpdatesItems: List<CalendarEventsForDate> = emptyList(),
    val collapsedCalendarList: List<CalendarEventsForDate> = emptyList(),
    val isCalendarUpdatesLoading: Boolean = true,
    val selectedCalendarEvent: TradingCentralEconomicEvent? = null,
  ) {
    /**
     * True only with three or more date groups; two groups give false.
     */
    val canShowAllCalendarEvents: Boolean
      get() = calendarUpdatesItems.size > 2
  }

  /**
   * Every write goes through update with copy, so a reload and a selection change each keep the
   * other's fields.
   */
  private val _uiState = MutableStateFlow(CalendarUiState())
  internal val calendarUiState: StateFlow<CalendarUiState> = _uiState.asStateFlow()

  /**
   * Each call starts another collection in the given scope, and all of them write this same state.
   */
  internal fun initialize(
    scope: CoroutineScope,
    instrument: StateFlow<Instrument?>
  ) {
    // Reload today's events whenever the instrument or the local time setting changes
    combine(
      instrument.filterNotNull(),
      settingsWrapper.observeUseLocalTimeChanged()
        .onStart { emit(Unit) }
    ) { _, _ -> }
      .transformLatest {
        // transformLatest cancels an unfinished request when a new trigger arrives, so an older
        // result is not emitted after a newer trigger.
        emit(DelayedResult.Loading)

        // The instrument value is discarded by the combine lambda, so an instrument change only
        // triggers the reload. fromDate and toDate are the same instant, with the TODAY type.
        getTradingCentralEconomicEventsUseCase(
          type = CalendarType.TODAY,
          fromDate = currentTime.currentTimeMillis(),
          toDate = currentTime.currentTimeMillis(),
          locale = locale(),
          page = 1
        ).toDelayed()
          .also { emit(it) }
      }
      .onEach { result ->
        if (result is DelayedResult.Loading)
          // Earlier lists are kept while loading, so previous items stay visible.
          _uiState.update { state -> state.copy(isCalendarUpdatesLoading = true) }
        else if (result is DelayedResult.Success) {
          // Raw events are first turned into TradingCentral events, then grouped into calendar
          // items by date.
          val mappedEvents =
            calendarEventsMapper
              .mapEventsToTradingCentral(result.value)
              .let(calendarEventsMapper::mapTradingCentralToCalendarItems)

          val collapsedCalendarList = calendarEventsMapper.selectLatestEventsForCollapsedList(mappedEvents)

          _uiState.update { state ->
            state.copy(
              calendarUpdatesItems = mappedEvents,
              collapsedCalendarList = collapsedCalendarList,
              isCalendarUpdatesLoading = false,
            )
          }
          _uiState.update { state ->
            state.copy(
              calendarUpdatesItems = mappedEvents,
              collapsedCalendarList = collapsedCalendarList,
              isCalendarUpdatesLoading = false,
            )
          }
        } else if (result is DelayedResult.Error)
          // On error the lists keep their last values and only the loading flag clears.
          _uiState.update { it.copy(isCalendarUpdatesLoading = false) }
      }.launchIn(scope)
  }

  internal fun setSelectedCalendarEvent(event: TradingCentralEconomicEvent?) {
    // The selection is independent of reloads, which copy it unchanged.
    _uiState.update { it.copy(selectedCalendarEvent = event) }
  }

}
