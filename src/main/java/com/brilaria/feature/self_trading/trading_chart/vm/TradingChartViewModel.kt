/*
 * Drives a trading chart screen. It loads an instrument's saved period and chart type, starts
 * historical data for it, and feeds live ticks and orders to a TradingChartController. User and
 * storage requests all pass through one action flow, which TradingChartActionHandler consumes one
 * action at a time, with a newer action cancelling an unfinished one. setup must resolve an
 * instrument before initialise, selectInstrument and unselectInstrument can proceed, because they
 * suspend until selectedInstrument is non-null. Live ticks are buffered in pendingTicks until the
 * controller reports ready ticks and a last bar time, then flushed as one filtered batch. Layout
 * saves are held back while the chart is loading.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.common.di.SupportedChartLanguages
import com.brilaria.common.fold
import com.brilaria.core.domain.chart.model.ChartConstants
import com.brilaria.core.domain.chart.model.ChartConstants.ChartType
import com.brilaria.core.domain.chart.model.ChartPeriod
import com.brilaria.core.domain.chart.storage.SettingsLocalStorage
import com.brilaria.core.domain.chart.usecase.ObserveInstrumentChartOrdersUseCase
import com.brilaria.core.domain.connection.ConnectionManager
import com.brilaria.core.domain.historical.repository.HistoricalDataEntryRepository
import com.brilaria.core.domain.historical.service.HistoricalDataService
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.usecase.GetInstrumentUseCase
import com.brilaria.core.domain.instruments.usecase.GetTradingCentralTokenUseCase
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.ticker.TickProvider
import com.brilaria.core.domain.ticker.usecase.ObserveTicksUseCase
import com.brilaria.core.domain.trade.Tick
import com.brilaria.core.domain.utils.extension.toRest
import com.brilaria.feature.self_trading.trading_chart.model.TicksInfo
import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction
import com.brilaria.feature.self_trading.trading_chart.model.TradingChartInitializationData
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

@HiltViewModel
class TradingChartViewModel @Inject constructor(
    tradingChartControllerFactory: TradingChartControllerFactory,
    internal val settingsLocalStorage: SettingsLocalStorage,
    private val chartsTimezonesManager: TradingChartTimezonesManager,
    private val ticksCache: TickProvider,
    val getInstrumentUseCase: GetInstrumentUseCase,
    internal val settings: Settings,
    private val historicalDataService: HistoricalDataService,
    private val historicalDataEntryRepository: HistoricalDataEntryRepository,
    private val connectionManager: ConnectionManager,
    private val observeInstrumentChartOrdersUseCase: ObserveInstrumentChartOrdersUseCase,
    private val observeTicksUseCase: ObserveTicksUseCase,
    internal val getTradingCentralTokenUseCase: GetTradingCentralTokenUseCase,
    @SupportedChartLanguages supportedChartLanguages: List<String>,
    @LocaleQualifier locale: () -> String
) : ViewModel() {

    // region Data Fields
    private lateinit var tradingHours: String
    /**
     * Resolution value string for the instrument, empty when none is saved; selectInstrument and
     * unselectInstrument skip the historical service while it is blank.
     */
    internal var period: String = ""
    /**
     * Integer form of the selected ChartType, kept in step by setup and setChartType and passed to
     * the historical repository in initialise.
     */
    private var chartType: Int = ChartType.CANDLE.type

    /**
     * Ticks held back until the chart can take them; filled by processTickInfo and
     * handleFirstTickOrCacheCheck and emptied only by those and handleReadyTicks.
     */
    private val pendingTicks = mutableListOf<Tick>()
    // endregion

    // region Controller & Chart Services
    internal var tradingChartController: TradingChartController =
        tradingChartControllerFactory.create(viewModelScope)
    // endregion

    // region State Flows - Selection & UI
    private val _selectedInstrument = MutableStateFlow<Instrument?>(null)
    /**
     * Stays null until setup finds an instrument; the calls that need one wait on it with
     * filterNotNull().first().
     */
    val selectedInstrument: StateFlow<Instrument?> = _selectedInstrument.asStateFlow()

    /**
     * Flips to false after the first tick passes the pipeline. Because it is one of the tick
     * combine's sources, the flip re-emits a TicksInfo for the same tick, and
     * distinctUntilChangedBy on created drops it.
     */
    private val _isFirstTick = MutableStateFlow(true)
    private val isFirstTick: StateFlow<Boolean> = _isFirstTick.asStateFlow()

    /**
     * These are read once at construction from the controller held at that moment, so reassigning
     * tradingChartController later does not change what they expose.
     */
    val chartInitialization: SharedFlow<TradingChartInitializationData> =
        tradingChartController.chartInitialization
    val webViewInstructions: SharedFlow<String> = tradingChartController.webViewInstructions

    private val _isSmallChart = MutableStateFlow(true)
    internal val isSmallChart: StateFlow<Boolean> = _isSmallChart.asStateFlow()

    /**
     * Has no replay or buffer, so a callback is only seen by the save combine started in init, and
     * a null value withdraws a pending save.
     */
    internal val _saveCallback = MutableSharedFlow<(() -> Unit)?>()
    private val saveCallback: SharedFlow<(() -> Unit)?> = _saveCallback.asSharedFlow()

    internal val _reloadChart = MutableSharedFlow<Unit>()
    val reloadChart: SharedFlow<Unit> = _reloadChart.asSharedFlow()

    /**
     * The unbounded extra buffer means emit never suspends, so every public action method returns
     * as soon as its launched coroutine emits.
     */
    internal val _chartAction = MutableSharedFlow<TradingChartAction>(extraBufferCapacity = Int.MAX_VALUE)
    private val chartAction = _chartAction.asSharedFlow()
    // endregion

    // region State Flows - Chart Configuration

    // TimeZone
    internal val chartTimeZone = MutableStateFlow(
        if (settings.useLocalTime) {
            localTimeZone()
        } else {
            serverTimeZone()
        }
    )
    /**
     * Starts true and is recomputed in init from the controller's tick and chart readiness; the
     * save pipeline reads it to hold saves back.
     */
    private val _isChartLoading = MutableStateFlow(true)

    val isChartLoading: StateFlow<Boolean> = _isChartLoading.asStateFlow()
    // endregion

    // region Timeframes & Types
    internal val _selectedTimeframe = MutableStateFlow(ChartConstants.Resolution.HOURS_1)
    val selectedTimeframe: StateFlow<ChartConstants.Resolution> = _selectedTimeframe.asStateFlow()

    internal val _selectedChartType = MutableStateFlow(ChartType.CANDLE)
    val selectedChartType: StateFlow<ChartType> = _selectedChartType.asStateFlow()

    /**
     * Seeded from the persisted orders-label setting, which setShowPositions writes back.
     */
    internal val _selectedShowPositions = MutableStateFlow(settings.showOrdersLabels)
    val selectedShowPositions: StateFlow<Boolean> = _selectedShowPositions.asStateFlow()
    // endregion

    init {
        /* Handles the chart actions */
        viewModelScope.launch {
            // The handler receives this ViewModel, so actions can reach its internal members.
            val actionHandler = TradingChartActionHandler(this@TradingChartViewModel, supportedChartLanguages, locale)
            chartAction.collectLatest { action -> actionHandler(action) }
        }

        /* Persists the layout saved by the chart */
        viewModelScope.launch {
            // Each saved layout is written under its instrument name, so layouts are stored per
            // instrument.
            tradingChartController.layoutSave
                .collectLatest { (instrumentName, layout) ->
                    settingsLocalStorage.saveData(instrumentName, layout, null)
                }
        }
        /* wait for trigger and save */
        viewModelScope.launch {
            // combine emits only after all three sources have emitted; onStart satisfies the
            // LoadChart source at once, so saves wait only for a callback and for loading. A
            // callback that arrives while loading is true yields null, and the same callback is
            // produced again when loading turns false, at which point the save runs. The latest
            // callback is produced again whenever any of the three sources emits.
            combine(
                saveCallback,
                chartAction.filterIsInstance<TradingChartAction.LoadChart>()
                    .onStart { emit(TradingChartAction.LoadChart) },
                _isChartLoading
            ) { callback, _, isLoading ->
                callback.takeUnless { isLoading }
            }
                .collectLatest { callback ->
                    if (callback != null) {
                        // The controller save is requested before the caller's callback runs.
                        tradingChartController.saveLayout()
                        callback()
                    }
                }
        }
        // Storage-initiated save requests become SaveLayout actions, so they share the action
        // handler with saveChartData.
        settingsLocalStorage.saveDataTrigger
            .filterNotNull()
            .map { callback -> TradingChartAction.SaveLayout(callback) }
            .onEach {
                viewModelScope.launch {
                    _chartAction.emit(it)
                }
            }.launchIn(viewModelScope)

        // Track chart ready state for UI loading indicator
        tradingChartController.areTicksReady
            .combine(tradingChartController.isChartReady()) { ticksReady, chartReady ->
                val isReady = ticksReady && chartReady
                // Loading stays true until both the ticks and the chart report ready; either one
                // turning false sets it back to true.
                _isChartLoading.update { !isReady }
            }
            .launchIn(viewModelScope)

        /* Observes connection and triggers data reload */
        viewModelScope.launch {
            // Every true value triggers reload, including a first emission if the flow starts with
            // true.
            connectionManager.hasConnection.collect { hasConnection ->
                if (hasConnection) {
                    reload()
                }
            }
        }
    }

    /**
     * setup returns before the lookup finishes; callers can join the returned Job.
     */
    fun setup(instrumentName: String, isSmallChart: Boolean): Job {
       return viewModelScope.launch {
            // A null instrument leaves all state untouched. tradingHours is assigned before
            // selectedInstrument is updated, and initialise waits on selectedInstrument, so the
            // lateinit field is set before initialise reads it. Saved values that do not map to a
            // Resolution or ChartType leave the defaults in place. addHandlers runs last because
            // it reads selectedInstrument.value for its flows.
            getInstrumentUseCase(instrumentName).fold(
                onSuccess = { instrument ->
                    val safeInstrument = instrument ?: return@fold
                    tradingHours = "0000-0000:1|0000-0000|0000-0000:7"
                    period = settings.getChartPeriod(safeInstrument.name) ?: ""
                    chartType = settings.getChartType(safeInstrument.name)
                    _selectedInstrument.update { safeInstrument }

                    // Initialize timeframe and chart type
                    ChartConstants.Resolution.getByValue(period)?.let { resolution ->
                        _selectedTimeframe.update { resolution }
                    }
                    ChartConstants.ChartType.getByValue(chartType)?.let { type ->
                        _selectedChartType.update { type }
                    }

                    _isSmallChart.update { isSmallChart }
                    /* Start observing orders and ticks */
                    addHandlers()
                }
            )
        }
    }

    /**
     * Waits for setup's instrument, then starts the repository with the current period, chart type
     * and timezone before handing the repository to the controller.
     */
    fun initialise(): Job {
        return viewModelScope.launch {
            val safeInstrument = selectedInstrument.filterNotNull().first()

            /* Starts the historical data for the instrument */
            historicalDataEntryRepository.start(safeInstrument, period, chartType, chartTimeZone.value)

            /* Passes the instrument and its trading hours to the chart controller */
            tradingChartController.setup(
                safeInstrument,
                tradingHours,
                historicalDataEntryRepository,
            )
        }
    }

    /**
     * Goes through the action flow, so a later action cancels an unfinished load.
     */
    fun loadChart(): Job {
        return viewModelScope.launch {
            _chartAction.emit(TradingChartAction.LoadChart)
        }
    }
    /**
     * Also called on every regained connection from init.
     */
    fun reload(): Job {
        return viewModelScope.launch {
            _chartAction.emit(TradingChartAction.ReloadChart)
        }
    }

    /**
     * The three setters launch independent coroutines. Type and resolution are no-ops when
     * unchanged, but show-positions always writes the setting and resets data.
     */
    fun setChartSettings(
        chartType: ChartType,
        resolution: ChartConstants.Resolution,
        showPositions: Boolean
    ) {
        setShowPositions(showPositions)
        setChartType(chartType)
        setResolution(resolution)
    }

    /**
     * For example, with HOURS_1 selected, passing HOURS_1 returns at once. Otherwise the value is
     * persisted, under an empty name if no instrument is selected yet, and applied to the
     * controller only once the chart reports ready.
     */
    fun setResolution(resolution: ChartConstants.Resolution): Job {
        return viewModelScope.launch {
            if (_selectedTimeframe.value == resolution) return@launch

            _selectedTimeframe.update { resolution }
            period = resolution.value
            settings.saveChartPeriod(_selectedInstrument.value?.name ?: "", period)

            waitForChartReady {
                tradingChartController.setResolution(resolution)
            }
        }
    }

    /**
     * Converts the stored period to its REST resolution id before notifying the historical
     * service; with no period nothing is sent.
     */
    fun selectInstrument(): Job {
        return viewModelScope.launch {
            val instrument = selectedInstrument.filterNotNull().first()
            if (period.isNotBlank()) {
                val chartResolution = ChartPeriod.ofValue(period).toRest()
                historicalDataService.instrumentSelected(instrument.name, chartResolution.id)
            }
        }
    }

    /**
     * Mirrors selectInstrument with the same period conversion, so both calls use the same
     * resolution id for an instrument.
     */
    fun unselectInstrument(): Job {
        return viewModelScope.launch {
            val instrument = selectedInstrument.filterNotNull().first()
            if (period.isNotBlank()) {
                val chartResolution = ChartPeriod.ofValue(period).toRest()
                historicalDataService.instrumentUnselected(instrument.name, chartResolution.id)
            }
        }
    }

    /**
     * Wraps the callback in a SaveLayout action; the save itself waits in the init pipeline until
     * loading is false.
     */
    fun saveChartData(callback: () -> Unit): Job {
        return viewModelScope.launch {
            _chartAction.emit(TradingChartAction.SaveLayout(callback))
        }
    }

    /**
     * Stops the repository started by initialise; nothing else in this class calls it.
     */
    fun dispose() {
        historicalDataEntryRepository.stop()
    }

    // region Internal
    internal fun resetData(): Job {
        // Emitted after every show-positions change, so chart data is reset even when the value
        // did not change.
        return viewModelScope.launch {
            _chartAction.emit(TradingChartAction.ResetDataChart)
        }
    }

    /**
     * Follows the same order as setResolution: compare, update state, persist per instrument, then
     * apply once the chart is ready.
     */
    private fun setChartType(chartType: ChartType) : Job {
        return viewModelScope.launch {
            val typeChanged = _selectedChartType.value != chartType
            if (!typeChanged) return@launch

            _selectedChartType.update { chartType }
            this@TradingChartViewModel.chartType = chartType.type
            settings.saveChartType(_selectedInstrument.value?.name ?: "", chartType.type)

            waitForChartReady {
                tradingChartController.setChartType(chartType)
            }
        }

    }

    /**
     * The new value is stored and persisted before the reset action is emitted.
     */
    private fun setShowPositions(show: Boolean) : Job {
        return viewModelScope.launch {
            /* Apply save settings */
            _selectedShowPositions.update { show }
            settings.showOrdersLabels = show
            /* Side effects */
            resetData()
        }
    }

    /**
     * Suspends until isChartReady yields true, then runs block once; if the chart never becomes
     * ready the block never runs.
     */
    internal suspend fun waitForChartReady(block: suspend () -> Unit) {
        // Suspend until the chart is initialized before running the block
        tradingChartController.isChartReady()
            .filter { it }
            .first()
        block()
    }

    /**
     * Gets the chart timezone matching the offset of the provided TimeZone.
     *
     * @param timeZone The TimeZone to resolve.
     */
    private fun getTimeZone(timeZone: TimeZone) : String {
        // Matches by offset, so zones that share an offset resolve to the same chart timezone.
        return chartsTimezonesManager.findTimezoneByOffset(timeZone)
    }

    private fun localTimeZone() : String {
        val timeZone = TimeZone.getDefault()
        return getTimeZone(timeZone)
    }

    private fun serverTimeZone() : String {
        // The server zone is the fixed "CET" ID, whose offset java.util.TimeZone resolves with
        // daylight saving rules.
        val timeZone = TimeZone.getTimeZone("CET")
        return getTimeZone(timeZone)
    }

    /**
     * Adds handlers for the current instrument.
     * Called from setup() once the instrument is loaded.
     */
    private fun addHandlers() {
        // Launch observers
        viewModelScope.launch {
            // Orders reach the controller only after the chart has first reported ready; after
            // that, each orders emission is pushed. The instrument name is read once, when
            // addHandlers runs.
            combine(
                observeInstrumentChartOrdersUseCase(selectedInstrument.value?.name ?: ""),
                tradingChartController.isChartReady().filter { it }
            ) { orders, _ -> orders }
                .collectLatest(tradingChartController::updateOrders)
        }

        // The tick stream is also bound to the instrument name read once here.
        viewModelScope.launch {
            // Combines the live tick with the instrument, the first-tick flag and the controller's
            // bar and readiness state. Ticks for another instrument are dropped. scan keeps ticks
            // in time order, and retry resubscribes up to four times on an error, restarting scan
            // from an empty base.
            combine(
                observeTicksUseCase(selectedInstrument.value?.name),
                selectedInstrument.filterNotNull(),
                isFirstTick,
                tradingChartController.lastBarTick,
                tradingChartController.areTicksReady
            ) {  currentTick, currentInstrument, isFirstTick, lastBarInfo, ticksReady ->
                TicksInfo(
                    currentTick = currentTick,
                    instrumentName = currentInstrument.name,
                    isFirstTick = isFirstTick,
                    lastBarTickInfo = lastBarInfo,
                    areTicksReady = ticksReady,
                    shouldCheckCache = false
                )
            }
                .filter { it.instrumentName == it.currentTick.instrumentName }
                /* Stop duplicated trades */
                .distinctUntilChangedBy { it.currentTick.created }
                .scan<TicksInfo, Pair<TicksInfo?, TicksInfo?>>(null to null) { (previousInfo, _), ticksInfo ->
                    val previousTick = previousInfo?.currentTick
                    // The first tick always passes. A skipped step keeps the last passed tick as
                    // the comparison base. Example: created 100, then 90 is skipped, then 95 is
                    // also skipped since it is still compared with 100.
                    val shouldSkip = when {
                        // The first tick bypasses the ordering check so the cache catch-up in
                        // processTickInfo can start.
                        ticksInfo.isFirstTick -> false
                        // With no comparison base yet, nothing is skipped.
                        previousTick == null -> false
                        else -> ticksInfo.currentTick.created < previousTick.created
                    }
                    // The first element is the comparison base for the next step; a null second
                    // element marks a skip and is removed by filterNotNull further down.
                    if (shouldSkip) previousInfo to null else ticksInfo to ticksInfo
                }
                .retry(4)
                .map { it.second }
                .filterNotNull()
                .collectLatest { info ->
                    processTickInfo(info)
                }
        }
    }


    /**
     * Processes tick information and manages the update logic for trading chart.
     *
     * This function handles three main scenarios:
     * 1. First tick or cache check: Collects all relevant ticks from cache and current tick,
     *    then updates the isFirstTick flag.
     * 2. Ready ticks: Processes ticks from the queue when ticks are available
     *    and valid (lastBarTickTime != 0).
     * 3. Adding to queue: Adds current tick to queue when it's not ready or needs
     *    synchronization (lastBarTickTime == 0).
     *
     * @param info TicksInfo containing all necessary flags for tick processing
     */
    internal fun processTickInfo(info: TicksInfo) {
        // Branch order matters: the first-tick case wins even when ticks are ready, so the cache
        // is always loaded first.
        when {
            // First tick processing or cache checking
            info.isFirstTick || info.shouldCheckCache -> {
                handleFirstTickOrCacheCheck(info)
            }

            // Process ready ticks
            info.areTicksReady -> {
                handleReadyTicks(info)
            }

            // Add to queue when ticks are not ready or need synchronization
            else -> {
                // Queued ticks wait for a later ready tick, which flushes them in
                // handleReadyTicks.
                pendingTicks.add(info.currentTick)
            }
        }
    }

    private fun handleFirstTickOrCacheCheck(info: TicksInfo) {

        // Only cached ticks older than the current one are kept, so the current tick is not queued
        // twice. For example, cached ticks created at 80, 90 and 100 with a current tick at 100
        // keep only 80 and 90. A null cache leaves just the current tick.
        val cachedTicks = ticksCache.getLatestTicks(info.currentTick.instrumentName)
            ?.filter { it.created < info.currentTick.created }


        // Clear queue and add all collected ticks
        pendingTicks.clear()
        // Cached ticks go in before the current one, so the queue stays oldest first.
        cachedTicks?.let { pendingTicks.addAll(it) }
        pendingTicks.add(info.currentTick)

        // Clearing the flag sends later ticks to the ready or queue branches of processTickInfo.
        _isFirstTick.update { false }
    }

    private fun handleReadyTicks(info: TicksInfo) {
        // Validate that chart data is available for processing
        if (info.lastBarTickInfo.lastBarTickTime == 0L) {
            // A zero last bar time means the chart has not reported its last bar yet, so the tick
            // waits in the queue.
            pendingTicks.add(info.currentTick)
            return
        }

        // Process ticks once we're ready
        if (pendingTicks.isNotEmpty()) {
            // Queued ticks whose time, floored by the bar period, is earlier than the last bar
            // time are dropped, and the rest go to the controller as one batch. The current tick
            // is not in this batch.
            pendingTicks
                .filter {
                    val floorMillisecond = TradingChartController.Charts.floorToMillisecond(it.created, info.lastBarTickInfo.period.toDouble())
                    floorMillisecond >= info.lastBarTickInfo.lastBarTickTime
                }
                .let { ticks -> tradingChartController.updateBatchedTicks(ticks)
                }
            // Clear the processed ticks
            pendingTicks.clear()

        }
        // Ensure line is updated
        tradingChartController.triggerOrderLinesUpdate()

        // Runs after the batch, so the live tick is applied after the older queued ticks.
        tradingChartController.updateTick(info.currentTick)
    }


    // endregion
}
