/*
 * Builds and holds the state of the home widgets: which widgets are active and in what order, the
 * top open orders, today's calendar events, and favourite instruments with live tick prices. The
 * constructor's init block starts collectors that fill the state. Favourites are fed into a
 * private flow and reach the state only while a tick job runs. The UI turns that job on and off
 * through setListenTicks. Widget add, remove and reorder calls update the state first and then
 * save the resulting list.
 */
package com.brilaria.feature.self_trading.home.widgets

import dagger.hilt.android.lifecycle.HiltViewModel
import com.brilaria.common.view_model.setState
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.calendar.model.CalendarType
import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.core.domain.calendar.usecase.GetCalendarEventsUseCase
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.core.domain.home.usecase.GetWidgetOrderStateUseCasse
import com.brilaria.core.domain.home.usecase.SaveWidgetOrderStateUseCase
import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.core.domain.instruments.usecase.GetFavouriteInstrumentsUseCase
import com.brilaria.core.domain.instruments.usecase.GetOrderMapUseCase
import com.brilaria.core.domain.instruments.usecase.SubscribeInstrumentGroupUseCase
import com.brilaria.core.domain.orders.model.FormattedOrderItem
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.core.domain.orders.usecase.ObserveOrdersUseCase
import com.brilaria.core.domain.ticker.TickProvider
import com.brilaria.core.domain.ticker.usecase.ObserveTicksUpdateUseCase
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker.CalendarCountryPickerFilter
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker.CalendarVolatilityPickerFilter
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsMapper
import com.brilaria.feature.self_trading.shared_data.components.instruments.mapper.InstrumentItemMapper
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class WidgetViewModel @Inject constructor(
    private val saveWidgetOrderStateUseCase: SaveWidgetOrderStateUseCase,
    private val getOrderMapUseCase: GetOrderMapUseCase,
    private val tickProvider: TickProvider,
    private val instrumentItemMapper: InstrumentItemMapper,
    private val subscribeInstrumentGroupUseCase: SubscribeInstrumentGroupUseCase,
    private val getCalendarEventsUseCase: GetCalendarEventsUseCase,
    private val calendarEventsMapper: CalendarEventsMapper,
    observeTicksUpdateUseCase: ObserveTicksUpdateUseCase,
    observeOrdersUseCase: ObserveOrdersUseCase,
    getWidgetOrderStateUseCasse: GetWidgetOrderStateUseCasse,
    getFavouriteInstrumentsUseCase: GetFavouriteInstrumentsUseCase,
) : StatefulViewModel<WidgetViewModel.WidgetState>(
    WidgetState()
) {

    /**
     * Holds the running favourites-and-ticks collector, or null when ticks are not being listened
     * to; at most one is kept at a time.
     */
    private var _tickUpdateJob: Job? = null
    private val _favouriteInstruments = MutableStateFlow<List<InstrumentItem>>(emptyList())
    /**
     * Shared with replay 0, so a new collector sees only ticks emitted after it subscribes. The
     * upstream stays active for 5 seconds after the last collector leaves, so a quick stop and
     * restart does not resubscribe.
     */
    private val _updateLatestTicks = observeTicksUpdateUseCase()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            replay = 0
        )

    init {
        // Each emission of the saved widget order replaces activeWidgets and clears
        // isLoadingWidgets.
        getWidgetOrderStateUseCasse()
            .onEach {
                setState(
                    state.copy(activeWidgets = it, isLoadingWidgets = false)
                )
            }
            .launchIn(viewModelScope)

        getFavouriteInstrumentsUseCase()
            .onEach { list ->
                val items = instrumentItemMapper.mapInstrumentAllItems(
                    list,
                    FavoriteCategory,
                )
                // Favourites reach the state only through the tick job. Until listening starts,
                // favouriteInstrumentsLoading stays true.
                _favouriteInstruments.update { items }
            }
            .launchIn(viewModelScope)

        observeOrdersUseCase(OrderType.OPEN_ORDER)
            .onEach { out ->
                val top3 = out.sortedByDescending { it.plValue }.take(3)
                setState(
                    state.copy(orders = top3, ordersLoading = false)
                )
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // Runs once at init. The volatility and country filters are built from their defaults
            // rather than from anything the user picked.
            getCalendarEventsUseCase(
                GetCalendarEventsUseCase.CalendarEventParams(
                    CalendarType.TODAY,
                    null,
                    null,
                    true,
                    1,
                    3,
                    CalendarVolatilityPickerFilter().enabledVolatility,
                    CalendarCountryPickerFilter(true).selectedCountries.map { it.countryCode }
                )
            ).fold { calendarEvents ->
                val updates = calendarEventsMapper.mapEventsToTradingCentral(calendarEvents)

                // The loading flag is cleared only inside fold's lambda, together with the mapped
                // events.
                setState(state.copy(calendarUpdates = updates, calendarUpdatesLoading = false))
            }
        }
    }

    /**
     * Passing true restarts the collector even if one is already running.
     */
    fun setListenTicks(listen: Boolean) {
        if (listen) {
            startListeningToTicks()
        } else {
            stopTicksUpdate()
        }
    }

    fun subscribeFavouritesCategory() {
        viewModelScope.launch {
            subscribeInstrumentGroupUseCase(FavoriteCategory)
        }
    }

    /**
     * Cancels any earlier job first, so two collectors never write favourites into the state at
     * once.
     */
    private fun startListeningToTicks() {
        stopTicksUpdate()
        // combine emits only after both flows have emitted. The tick side starts with an initial
        // value, so favourites appear as soon as listening starts, before any new tick.
        _tickUpdateJob =
            viewModelScope.launch {
                // Re-emit the favourites whenever new ticks arrive
                combine(_favouriteInstruments, _updateLatestTicks.map { }.onStart { emit(Unit) }) { instrument, _ ->
                    instrument
                }.map { instruments ->
                    val updatedItems = instruments.map { item ->
                        tickProvider.getLatestTick(item.name)?.let { tick ->
                            instrumentItemMapper.updateInstrumentItemTick(item, tick)
                        } ?: item
                    }
                    // Read on every emission, so the sort follows the current order map.
                    val marketOrder = getOrderMapUseCase()
                    // Names missing from the map sort last via Int.MAX_VALUE, and sortedBy is
                    // stable, so they keep their relative order. Only the first five of the sorted
                    // list reach the state.
                    updatedItems.sortedBy { marketOrder[it.name] ?: Int.MAX_VALUE }
                }
                    .collectLatest { prices ->
                        setState(
                            state.copy(
                                favouriteInstruments = prices.take(5),
                                favouriteInstrumentsLoading = false
                            )
                        )
                    }
            }
    }

    /**
     * The state keeps the last favourites shown, and favouriteInstrumentsLoading does not go back
     * to true.
     */
    private fun stopTicksUpdate() {
        _tickUpdateJob?.cancel()
        _tickUpdateJob = null
    }

    /**
     * Replaces the whole list, for example after the widgets are reordered, then saves the list
     * read back from state.
     */
    fun setActiveWidgets(activeWidgets: List<WidgetType>) {
        viewModelScope.launch {
            setState(
                state.copy(activeWidgets = activeWidgets)
            )

            saveWidgetOrderStateUseCase(state.activeWidgets)
        }
    }

    fun addWidget(widgetType: WidgetType) {
        viewModelScope.launch {
            // Duplicates are ignored, and a new widget is appended at the end of the order.
            // Nothing is saved when the widget is already present.
            if (!state.activeWidgets.contains(widgetType)) {
                setState(
                    state.copy(activeWidgets = state.activeWidgets + widgetType)
                )

                saveWidgetOrderStateUseCase(state.activeWidgets)
            }
        }
    }

    /**
     * List minus removes the first matching entry; when the widget is absent, the list is
     * unchanged but still saved.
     */
    fun removeWidget(widgetType: WidgetType) {
        viewModelScope.launch {
            setState(
                state.copy(activeWidgets = state.activeWidgets - widgetType)
            )

            saveWidgetOrderStateUseCase(state.activeWidgets)
        }
    }

    /**
     * Sets the flag and the event together, so a shown bottom sheet always has an event to
     * display.
     */
    fun showCalendarUpdateBottomSheet(calendarUpdate: TradingCentralEconomicEvent) {
        setState(
            state.copy(
                showCalendarUpdateBottomSheet = true,
                currentCalendarUpdate = calendarUpdate
            )
        )
    }

    /**
     * Clears the event along with the flag, so no stale event is kept after the sheet closes.
     */
    fun hideCalendarUpdateBottomSheet() {
        setState(
            state.copy(
                showCalendarUpdateBottomSheet = false,
                currentCalendarUpdate = null
            )
        )
    }

    /**
     * Each *Loading flag starts true and is set false by the first result from its own source.
     */
    data class WidgetState(
        val favouriteInstrumentsLoading: Boolean = true,
        val isLoadingWidgets: Boolean = true,
        val activeWidgets: List<WidgetType> = emptyList(),
        val favouriteInstruments: List<InstrumentItem> = emptyList(),
        val orders: List<FormattedOrderItem> = emptyList(),
        val ordersLoading: Boolean = true,
        val calendarUpdatesLoading: Boolean = true,
        val calendarUpdates: List<TradingCentralEconomicEvent> = emptyList(),
        val showCalendarUpdateBottomSheet: Boolean = false,
        val currentCalendarUpdate: TradingCentralEconomicEvent? = null
    ) {
        /**
         * Computed when each instance is built, so every copy recalculates it. isLoadingWidgets is
         * not part of it. For example, ordersLoading false, favouriteInstrumentsLoading true and
         * calendarUpdatesLoading false give true.
         */
        val isLoading: Boolean = ordersLoading || favouriteInstrumentsLoading || calendarUpdatesLoading
    }
}
