/*
 * Downloads and stores historical bars for the instruments in the favorite category, paging back
 * through every period in CACHED_PERIODS until each instrument-period key reaches its target bar
 * count. startCache feeds the instrument list into a preparation stream, which builds one
 * FetchInfoRequest per instrument and period. Once every instrument is prepared, a fetch stream
 * sends one request per key per round, saves offsets and counts, and starts the next round until
 * all keys are done. Bookkeeping lives in a CacheState that is replaced by copy on a single-thread
 * scheduler, while its three relays hold mutable maps that are changed in place. A background
 * worker is started according to the chosen cache option, the age of the last cache time and the
 * cached flag.
 */
package com.brilaria.data.historical.service

import android.content.Context
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.brilaria.core.database.dao.HistoricalDataDao
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.chart.model.CacheHistoricalDataResult
import com.brilaria.core.domain.chart.model.CacheOption
import com.brilaria.core.domain.chart.model.ChartPeriod
import com.brilaria.core.domain.historical.model.HistoricalDataEntry
import com.brilaria.core.domain.historical.model.HistoricalDataPeriod
import com.brilaria.core.domain.historical.service.HistoricalDataService
import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.utils.extension.toRest
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.util.Connection
import com.brilaria.core.util.Optional
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.core.util.rx.optional
import com.brilaria.data.historical.repository.HistoricalDataRepository
import com.brilaria.data.historical.worker.HistoricalDataWorker
import com.brilaria.data.utils.extension.toWorkerNetworkType
import com.brilaria.designsystem.localization.Localization
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.internal.schedulers.SingleScheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Most subscribers below move to serviceThread before reading or copying state, so those updates
 * run one at a time on that single thread.
 */
class HistoricalDataServiceImpl(
    private val context: Context,
    private val instrumentsRepository: InstrumentsRepository,
    private val accountService: AccountService,
    private val restService: RestService,
    private val schedulers: Schedulers,
    private val ordersRepository: OrdersRepository,
    private val settings: Settings,
    private val historicalDataDao: HistoricalDataDao,
    private val localization: Localization,
) : HistoricalDataService {
    /**
     * Only a request: subscribeToWorkerScheduling decides from the cache option and the cached
     * flag whether the worker really starts.
     */
    private val tryToScheduleWorkerRelay = PublishRelay.create<Unit>()
    /**
     * Starts from the option stored in settings, so currentCacheOption has a value before
     * selectCacheOption is ever called.
     */
    private val cacheOptionsRelay =
        BehaviorRelay.createDefault(CacheOption.getByValue(settings.selectedCacheOption()))
    /**
     * Receives the favorite instrument list from startCache; each list is split and prepared one
     * instrument at a time.
     */
    private val prepareDataForFetch = PublishRelay.create<List<Instrument>>()
    /**
     * Fired once when all instruments are prepared and again after each finished round; each
     * signal starts one pass over every instrument-period key.
     */
    private val fetchHistoricalData = PublishRelay.create<Unit>()
    /**
     * Carries an instrument key and its selected flag; the key is the instrument name followed by
     * the period's REST form.
     */
    private val selectInstrumentRelay = PublishRelay.create<Pair<String, Boolean>>()
    /**
     * Outcome of a caching run; stopCache, selectCacheOption and tryToFetchNextPage all write
     * here.
     */
    private val resultRelay = PublishRelay.create<CacheHistoricalDataResult>()
    /**
     * Emitted by resetData and after a successful reset, so observers can refresh once cached data
     * is gone.
     */
    private val cacheResetRelay = PublishRelay.create<Unit>()

    override val historicalDataResult = resultRelay.toFlowable(BackpressureStrategy.LATEST)
    override val currentCacheOptionFlowable = cacheOptionsRelay.toFlowable(BackpressureStrategy.LATEST)
    /**
     * Three localized labels in the fixed order never, Wi-Fi, always.
     */
    override val cacheOptions: Array<String>
        get() = arrayOf(
            localization.get("historical_data_cache_options_never"),
            localization.get("historical_data_cache_options_wifi"),
            localization.get("historical_data_cache_options_always")
        )
    /**
     * Falls back to NONE when the relay holds no value.
     */
    override val currentCacheOption: CacheOption
        get() = cacheOptionsRelay.value ?: CacheOption.NONE

    /**
     * Kept so that a second reset disposes the earlier clear before starting a new one.
     */
    private var clearCacheDisposable: Disposable? = null
    /**
     * Replaced by copy rather than changed in place; copies share the same three relays and maps,
     * so only the counters and flags differ between copies.
     */
    private var state = CacheState()
    private val disposables = CompositeDisposable()
    /**
     * Holds only the fetch stream; resetData clears it so each startCache begins with a single
     * fresh fetch subscription, while disposables keeps the long-lived streams from init.
     */
    private val fetchingDisposables = CompositeDisposable()

    /**
     * One thread for all state work; initSingleScheduler applies any RxJavaPlugins
     * single-scheduler hook to the SingleHolder scheduler. It must stay above the init block,
     * since Kotlin runs property initializers and init blocks in textual order.
     */
    private val serviceThread = RxJavaPlugins.initSingleScheduler {
        SingleHolder.DEFAULT
    }

    override fun observeCacheReset(): Flowable<Unit> {
        return cacheResetRelay.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * runBlocking is needed because instruments() suspends until the instrument flow yields its
     * first value; the calling thread is blocked until then.
     */
    override fun startCache() {
        runBlocking {
            // Clears the previous fetch subscription and maps first, so a restart never runs two
            // fetch streams at once.
            resetData()
            // Must come before the instruments are pushed: fetchHistoricalData is a PublishRelay,
            // so a signal sent before this subscription exists would be lost.
            subscribeToHistoricalDataFetching()
            // instruments() also sets activeInstrumentsSize, which the preparation stream compares
            // against; with no favorites nothing is prepared and no round starts.
            prepareDataForFetch.accept(instruments())
            Timber.d("HistoricalDataService Cache is started")
        }
    }

    /**
     * Resets all progress and reports the given outcome with no payload; it is also used on
     * success paths such as an option change or a finished clear.
     */
    override fun stopCache(success: Boolean) {
        resetData()

        resultRelay.accept(CacheHistoricalDataResult(success, null))
        Timber.d("HistoricalDataService Cache is stopped")
    }

    /**
     * Runs after every property above, so the relays and serviceThread already exist here.
     */
    init {
        instrumentsRepository.instrumentSubscribeAction.asFlowable()
            .observeOn(serviceThread)
            .subscribe {
                // Only a finished cache is invalidated: a change to instrument subscriptions
                // clears the flag and starts the worker again with the network type of the current
                // option.
                if (state.cached) {
                    state = state.copy(cached = false)
                    HistoricalDataWorker.start(context, currentCacheOption.toWorkerNetworkType())
                }
            }
            .addTo(disposables)

        // serialize() keeps emissions ordered when selections arrive from several threads.
        selectInstrumentRelay.toFlowable(BackpressureStrategy.LATEST)
            .serialize()
            .observeOn(serviceThread)
            .subscribe { (instrumentKey, isChecked) ->
                Timber.d("HistoricalDataService instrument: $instrumentKey selected: $isChecked")
                // Writes into the shared map in place; the fetch stream holds the same map object,
                // so its next lookup sees the new flag.
                state.instrumentsSelected.value?.set(instrumentKey, isChecked)
            }
            .addTo(disposables)

        // Both long-lived streams are subscribed once here and survive resetData, which only
        // clears fetchingDisposables.
        subscribeToHistoricalDataPreparing()
        subscribeToWorkerScheduling()
    }

    /**
     * Clears stored bars, then runs stopCache(true) on serviceThread whether the clear succeeds or
     * fails; cacheResetRelay is signalled on the UI thread only on success.
     */
    override fun reset() {
        clearCacheDisposable?.dispose()
        clearCacheDisposable = HistoricalDataRepository.clearCaches(historicalDataDao)
            .subscribeOn(schedulers.io())
            .observeOn(serviceThread)
            .doOnEvent { stopCache(true) }
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    // resetData inside stopCache has already emitted on cacheResetRelay, so a
                    // successful clear signals a reset twice.
                    cacheResetRelay.accept(Unit)
                },
                { error ->
                    Timber.e(error, "Failed to clear cache")
                }
            )
    }

    /**
     * Starts the worker path either when no cache time is stored or when the last cache is at
     * least CACHE_TIME_LIMIT old.
     */
    override fun scheduleWorker() {
        val lastCacheTime = settings.getLastCacheTime()

        // Zero means there is no finished cache: resetData stores it, and only a completed run
        // replaces it.
        if (lastCacheTime == 0L) {
            tryToScheduleWorkerRelay.accept(Unit)
            return
        }

        val currentTime = System.currentTimeMillis()
        val timeElapsed = currentTime - lastCacheTime

        // Example: a cache made 13 hours ago gives 46,800,000 ms elapsed, above the 43,200,000 ms
        // limit, so the worker is retried; at 11 hours nothing happens.
        if (timeElapsed >= CACHE_TIME_LIMIT) {
            // The cached flag is cleared on serviceThread first, because the worker stream skips
            // starting while cached is true.
            serviceThread.scheduleDirect {
                state = state.copy(cached = false)
                tryToScheduleWorkerRelay.accept(Unit)
            }
        } else {
            Timber.d("HistoricalDataService cache is not expired for historical data service")
        }
    }

    /**
     * The key must equal the instrument name plus the HistoricalDataPeriod id used by the
     * preparation stream; otherwise the flag is stored under a key the fetch stream never looks
     * up.
     */
    override fun instrumentSelected(instrumentName: String, period: String) {
        val instrumentKey = instrumentName + ChartPeriod.ofValue(period).toRest()
        selectInstrumentRelay.accept(Pair(instrumentKey, true))
    }

    override fun instrumentUnselected(instrumentName: String, period: String) {
        val instrumentKey = instrumentName + ChartPeriod.ofValue(period).toRest()
        selectInstrumentRelay.accept(Pair(instrumentKey, false))
    }

    /**
     * Unknown values fall back to NONE; the running cache is stopped before the new option is
     * published, and a success result follows.
     */
    override fun selectCacheOption(option: Int) {
        val cacheOption = getByValue(CacheOption.entries.toTypedArray(), option)
        stopCache(true)
        cacheOptionsRelay.accept(cacheOption ?: CacheOption.NONE)
        resultRelay.accept(CacheHistoricalDataResult(true, null))
    }

    private fun subscribeToWorkerScheduling() {
        // withLatestFrom pairs each trigger with the cache option current at that moment.
        tryToScheduleWorkerRelay.toFlowable(BackpressureStrategy.LATEST)
            .withLatestFrom(cacheOptionsRelay.toFlowable(BackpressureStrategy.LATEST))
            .serialize()
            .map { (_, cacheOption) ->
                val scheduleEnabled = when (cacheOption) {
                    CacheOption.NONE -> false
                    // Wi-Fi only allows scheduling if Wi-Fi is connected when the trigger arrives.
                    CacheOption.WIFI -> Connection.wifiConnected(context)
                    CacheOption.WIFI_INTERNET -> true
                    else -> false
                }
                Timber.d("HistoricalDataService Wi-Fi checked $scheduleEnabled")
                Pair(cacheOption, scheduleEnabled)
            }
            .filter { (_, scheduleEnabled) -> scheduleEnabled }
            .subscribeOn(schedulers.io())
            .observeOn(serviceThread)
            .subscribe {
                // A finished cache is not refreshed here; scheduleWorker or an instrument
                // subscription change must clear cached first.
                if (!state.cached) {
                    Timber.d("HistoricalDataService Try to schedule worker")
                    HistoricalDataWorker.start(context, currentCacheOption.toWorkerNetworkType())
                }
            }
            .addTo(disposables)
    }

    /**
     * For each instrument, builds one request per cached period and marks them all priority if the
     * instrument has orders, then records them in state; when the number of prepared instruments
     * reaches activeInstrumentsSize, the first round fires.
     */
    private fun subscribeToHistoricalDataPreparing() {
        prepareDataForFetch.toFlowable(BackpressureStrategy.LATEST)
            .flatMapIterable { instruments -> instruments }
            .map { instrument ->
                val instrumentName = instrument.name
                // CACHED_PERIODS is a HashMap, so the order of periods is not guaranteed to match
                // its declaration. Each period gets its own repository instance.
                val fetchHistoricalData = CACHED_PERIODS.map { (value, requestCount) ->
                    val historicalDataRepository = HistoricalDataRepository(
                        instrument,
                        accountService,
                        restService,
                        schedulers,
                        historicalDataDao
                    )

                    val period = HistoricalDataPeriod.valueOf(value)

                    // Offset 0 marks the first page, which sendFetchRequest loads with getBarsRx.
                    period.id to FetchInfoRequest(
                        historicalDataRepository = historicalDataRepository,
                        period = period,
                        offset = 0L,
                        requestCount = requestCount
                    )
                }
                instrumentName to fetchHistoricalData
            }
            .flatMap { (instrumentName, fetchHistoricalData) ->
                ordersRepository.getOrdersForInstrumentCount(instrumentName, true)
                    .asFlowable()
                    .map { ordersCount -> (instrumentName to fetchHistoricalData) to ordersCount }
            }
            .map { (nameToHistoricalInfo, ordersCount) ->
                val (instrumentName, fetchHistoricalData) = nameToHistoricalInfo
                // An instrument with orders gets every period flagged priority, which puts it
                // first in delayRequests and sends it without a delay.
                if (ordersCount > 0) {
                    // if there are some orders for instrument we should request historical data first
                    instrumentName to fetchHistoricalData.fold(mutableMapOf<String, FetchInfoRequest>()) { valueMap, newValue ->
                        valueMap[newValue.first] = newValue.second.copy(priority = true)
                        valueMap
                    }
                } else {
                    instrumentName to fetchHistoricalData.fold(mutableMapOf<String, FetchInfoRequest>()) { valueMap, newValue ->
                        valueMap[newValue.first] = newValue.second
                        valueMap
                    }
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(serviceThread)
            .subscribe(
                { (instrumentName, fetchInfoRequestMap) ->
                    state = state.copy(currentPreparedInstrumentsSize = state.currentPreparedInstrumentsSize + 1)

                    // Stores this instrument's period map under its name; saveFetchResult later
                    // replaces entries in these inner maps to move offsets.
                    state.fetchedInstrumentsOffsets.value?.set(instrumentName, fetchInfoRequestMap)
                    val instrumentsSelected = state.instrumentsSelected.value
                    val instrumentsCachedCounts = state.instrumentsCachedCounts.value
                    // Each key starts unselected with zero cached bars, so a selection sent
                    // earlier for this key is overwritten here.
                    fetchInfoRequestMap.forEach { (period, _) ->
                        val instrumentKey = instrumentName + period
                        instrumentsSelected?.set(instrumentKey, false)
                        instrumentsCachedCounts?.set(instrumentKey, 0)
                    }
                    // Re-emits the same map object to notify relay subscribers; its contents were
                    // already changed in place above.
                    state.fetchedInstrumentsOffsets.value?.let { fetchInfo ->
                        state.fetchedInstrumentsOffsets.accept(fetchInfo)
                    }

                    // flatMap does not keep order, so completion is judged by count rather than by
                    // the last list item. Example: with three favorites, the fetch fires on the
                    // third prepared instrument.
                    if (state.currentPreparedInstrumentsSize == state.activeInstrumentsSize) {
                        Timber.d("HistoricalDataService Prepared instruments for caching: ${state.currentPreparedInstrumentsSize}")
                        fetchHistoricalData.accept(Unit)
                    }
                },
                { error ->
                    Timber.e(error, "HistoricalDataService Failed to prepare data")
                }
            )
            .addTo(disposables)
    }

    /**
     * Each fetchHistoricalData signal runs one round: every instrument-period request is emitted,
     * possibly delayed, then fetched or skipped, and each result on serviceThread updates counts
     * and may start the next round. An error from any request stops the cache with a failure.
     */
    private fun subscribeToHistoricalDataFetching() {
        // BUFFER keeps every round signal instead of dropping one that arrives while a round is
        // still in flight.
        fetchHistoricalData.toFlowable(BackpressureStrategy.BUFFER)
            .withLatestFrom(state.fetchedInstrumentsOffsets.toFlowable(BackpressureStrategy.LATEST))
            .flatMap { (_, fetchedInfo) ->
                delayRequests(fetchedInfo, fetchedInfo.size)
            }
            .withLatestFrom(state.instrumentsCachedCounts.toFlowable(BackpressureStrategy.LATEST))
            .map { (fetchInfoRequest, instrumentsCachedCounts) ->
                HistoricalDataFetching(
                    fetchInfoRequest = fetchInfoRequest,
                    instrumentsCachedCounts = instrumentsCachedCounts
                )
            }
            .withLatestFrom(state.instrumentsSelected.toFlowable(BackpressureStrategy.LATEST))
            .flatMap { (requestInfo, instrumentsSelected) ->
                val (_, fetchInfoRequest) = requestInfo.fetchInfoRequest
                // Keys not yet in the map count as unselected.
                val isSelected = instrumentsSelected[requestInfo.cacheKey] ?: false

                // A request is sent only while the key is unselected and below its target of
                // requestCount × MAX_SCROLL_PAGES bars, for example 100 × 5 = 500 for one minute;
                // otherwise a placeholder result still counts toward the round.
                if (!isSelected
                    && !requestInfo.isCached(fetchInfoRequest.requestCount * MAX_SCROLL_PAGES)
                ) {
                    sendFetchRequest(fetchInfoRequest)
                } else {
                    Flowable.just(
                        CacheResult.EmitCachingForSelectedInstrument(
                            requestInfo.instrumentName,
                            requestInfo.period
                        )
                    )
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(serviceThread)
            .subscribe(
                { fetchInfoResult ->
                    state = state.copy(currentFetchesRequestsPerScrollPage = state.currentFetchesRequestsPerScrollPage + 1)

                    // Both branches end in tryToFetchNextPage, so skipped keys advance the round
                    // count just as fetched ones do.
                    when (fetchInfoResult) {
                        is CacheResult.EmitCachingForSelectedInstrument -> {
                            Timber.d(
                                "HistoricalDataService Emitted caching for instrument " +
                                        "${fetchInfoResult.instrumentName} for period: " +
                                        "${fetchInfoResult.period}"
                            )
                            tryToFetchNextPage(fetchInfoResult)
                        }
                        is CacheResult.FetchedInfoResult -> {
                            saveFetchResult(fetchInfoResult)
                            tryToFetchNextPage(fetchInfoResult)
                        }
                    }
                },
                {
                    Timber.e(it, "HistoricalDataService Failed to cache historical data")
                    // stopCache clears fetchingDisposables, which disposes this subscription; only
                    // a new startCache fetches again.
                    stopCache(false)
                }
            )
            .addTo(fetchingDisposables)
    }

    /**
     * Picks first-page or previous-page loading by offset, and wraps the bars with what
     * saveFetchResult needs, including request count and priority.
     */
    private fun sendFetchRequest(fetchInfoRequest: FetchInfoRequest): Flowable<CacheResult> {
        val getBars: Flowable<List<HistoricalDataEntry>> = if (fetchInfoRequest.offset == 0L) {
            fetchInfoRequest.historicalDataRepository.getBarsRx(fetchInfoRequest.period)
        } else {
            fetchInfoRequest.historicalDataRepository.getPreviousBarsRx(
                fetchInfoRequest.offset,
                fetchInfoRequest.requestCount,
                fetchInfoRequest.period
            )
        }

        return getBars.map { fetchedInfo ->
            CacheResult.FetchedInfoResult(
                fetchInfoRequest.historicalDataRepository.instrument.name,
                fetchedInfo,
                fetchInfoRequest.period,
                fetchInfoRequest.historicalDataRepository,
                fetchInfoRequest.requestCount,
                priority = fetchInfoRequest.priority
            )
        }
    }

    /**
     * Flattens the outer instrument map into (period id, request) pairs, with instruments that
     * have any priority request first. Non-priority requests are delayed when at least
     * MIN_INSTRUMENTS_COUNT_FOR_DELAY instruments are cached.
     */
    private fun delayRequests(
        fetchInfoRequests: MutableMap<String, MutableMap<String, FetchInfoRequest>>,
        instrumentsCount: Int,
    ): Flowable<Pair<String, FetchInfoRequest>> {
        return Flowable.fromCallable {
            // Sorting a Boolean in descending order puts true first; the sort is stable, so equal
            // instruments keep the map's iteration order.
            fetchInfoRequests.toList().sortedByDescending { (_, requests) -> requests.values.any { it.priority } }
        }
            .flatMapIterable { requestsMap -> requestsMap }
            .flatMapIterable { nameToRequests -> nameToRequests.second.toList() }
            // each request after a non-priority one waits one more interval than the previous
            .scan<Optional<DelayRequestsData>>(Optional.none()) { previous, newValue ->
                val prevValue = previous.valueOrNull()
                // Example: requests P, N, N, N get delays 2500, 2500, 5000 and 7500 ms; a request
                // that follows a priority one restarts at one interval.
                if (prevValue != null && !prevValue.request.second.priority) {
                    Optional.of(DelayRequestsData(newValue, prevValue.delayTime + REQUEST_INTERVAL_MS))
                } else {
                    Optional.of(DelayRequestsData(newValue, REQUEST_INTERVAL_MS))
                }
            }
            .optional()
            .flatMap { delayData ->
                val request = delayData.request
                val delayTime = delayData.delayTime

                // Priority requests, and every request when fewer than three instruments are
                // cached, go out at once. The rest wait on the cpu scheduler, and since their
                // timers start nearly together, the growing delays spread them out.
                if (request.second.priority || instrumentsCount < MIN_INSTRUMENTS_COUNT_FOR_DELAY) {
                    Flowable.just(request)
                } else {
                    Flowable.timer(delayTime, TimeUnit.MILLISECONDS, schedulers.cpu())
                        .map { request }
                }
            }
    }

    /**
     * Records a result only for an unselected key: it adds to the cached count, bumps
     * currentCachedCounts once the key reaches its target, and moves the offset to the first
     * returned entry's timestamp, which the next round passes to getPreviousBarsRx.
     */
    private fun saveFetchResult(fetchInfoResult: CacheResult.FetchedInfoResult) {
        val instrumentKey = fetchInfoResult.instrumentName + fetchInfoResult.period.id
        val isSelected = state.instrumentsSelected.value?.get(instrumentKey) == true

        if (!isSelected) {
            // requireNotNull throws if the period is missing from the instrument's map; thrown in
            // onNext, that reaches the error handler and stops the cache with a failure.
            state.fetchedInstrumentsOffsets.value?.get(fetchInfoResult.instrumentName)?.let { fetchInfo ->
                val lastFetchInfo =
                    requireNotNull(fetchInfo[fetchInfoResult.period.id]) { "Required value was null." }

                state.instrumentsCachedCounts.value?.let { instrumentsCachedCounts ->
                    val currentCachedCount = instrumentsCachedCounts[instrumentKey] ?: 0
                    // Example: target 500, 480 already cached and 20 bars returned gives 500,
                    // which completes the key. An empty reply adds the full requestCount of 100,
                    // so a key with no more history still reaches its target.
                    val totalCachedCount =
                        if (fetchInfoResult.data.isNotEmpty()) {
                            // Can be less than requested count
                            currentCachedCount + fetchInfoResult.data.size
                        } else {
                            // Even empty result means that item has been cached
                            currentCachedCount + fetchInfoResult.requestCount
                        }

                    instrumentsCachedCounts[instrumentKey] = totalCachedCount

                    // The fetch stream skips keys already at their target, so this is normally
                    // reached once per key.
                    if (totalCachedCount >= fetchInfoResult.requestCount * MAX_SCROLL_PAGES) {
                        state = state.copy(currentCachedCounts = state.currentCachedCounts + 1)
                    }
                }
                // With no bars the offset stays the same, so any later page for this key repeats
                // the same request.
                val newOffset = if (fetchInfoResult.data.isNotEmpty()) {
                    fetchInfoResult.data.first().ts
                } else {
                    lastFetchInfo.offset
                }
                fetchInfo[fetchInfoResult.period.id] = FetchInfoRequest(
                    fetchInfoResult.historicalDataRepository,
                    fetchInfoResult.period,
                    newOffset,
                    fetchInfoResult.requestCount,
                    priority = fetchInfoResult.priority
                )
            }
        } else {
            Timber.d("HistoricalDataService Selected Instrument: ${fetchInfoResult.instrumentName}")
        }
    }

    /**
     * After each result, decides whether the run ends, whether a new round starts, or whether to
     * wait for more results from the current round.
     */
    private fun tryToFetchNextPage(fetchInfoResult: CacheResult) {
        // Once the run has ended on a selected key, further results from the round are ignored.
        if (state.finishCachingWithSelected) return

        val instrumentKey = fetchInfoResult.instrumentName + fetchInfoResult.period.id
        val instrumentSelected = state.instrumentsSelected.value?.get(instrumentKey)

        // A key missing from the selection map, for example after resetData, leads to no action.
        if (instrumentSelected != null) {
            // Example: with 2 instruments × 4 periods = 8 keys, if 7 are complete and this result
            // belongs to a selected key, the run is reported successful. Unlike full completion,
            // this path stores no cache time and leaves cached unset.
            state = state.copy(
                finishCachingWithSelected = instrumentSelected && (state.currentCachedCounts == state.totalCachedInstrumentsPeriods - 1)
            )

            if (state.finishCachingWithSelected) {
                Timber.d("HistoricalDataService finish cache with selected instrument " +
                        "${fetchInfoResult.instrumentName} ${fetchInfoResult.period} " +
                        "state.currentCachedCounts ${state.currentCachedCounts} " +
                        "total ${state.totalCachedInstrumentsPeriods}"
                )
                resultRelay.accept(CacheHistoricalDataResult(true, null))
                return
            }

            Timber.d(
                "HistoricalDataService Cached instrument ${fetchInfoResult.instrumentName} " +
                        "for period: ${fetchInfoResult.period} " +
                        "state.currentFetchesRequestsPerScrollPage ${state.currentFetchesRequestsPerScrollPage} " +
                        "state.currentCachedCounts ${state.currentCachedCounts} " +
                        "total ${state.totalCachedInstrumentsPeriods}"
            )

            // Equal counts mean every key has reached its target.
            val cachingFinished = state.currentCachedCounts == state.totalCachedInstrumentsPeriods

            // currentFetchesRequestsPerScrollPage counts results in this round; once it equals the
            // number of keys, every key has answered, so the counter resets and the next round
            // fires.
            if (state.currentFetchesRequestsPerScrollPage == state.totalCachedInstrumentsPeriods
                && !cachingFinished
            ) {
                Timber.d("HistoricalDataService finish cache for scroll page")
                state = state.copy(currentFetchesRequestsPerScrollPage = 0)
                fetchHistoricalData.accept(Unit)
                return
            }

            // Only a complete run stores the time used by scheduleWorker's 12-hour check and sets
            // cached, which stops the worker stream from starting again.
            if (cachingFinished) {
                Timber.d("HistoricalDataService finish cache " +
                        "${fetchInfoResult.instrumentName} ${fetchInfoResult.period} " +
                        "state.currentCachedCounts ${state.currentCachedCounts} " +
                        "total ${state.totalCachedInstrumentsPeriods}"
                )
                settings.saveLastCacheTime(System.currentTimeMillis())
                state = state.copy(cached = true)
                resultRelay.accept(CacheHistoricalDataResult(true, null))
            }
        }
    }

    /**
     * Takes the first emission of all instruments and keeps only the favorite category; a missing
     * category gives an empty list.
     */
    private suspend fun instruments(): List<Instrument> {
        val instrumentsByCategory = instrumentsRepository.allInstruments.first()
        val instruments = instrumentsByCategory[FavoriteCategory] ?: emptyList()
        // Example: 3 favorites × 4 periods gives totalCachedInstrumentsPeriods 12, the number of
        // keys the run must finish.
        state = state.copy(
            activeInstrumentsSize = instruments.size,
            totalCachedInstrumentsPeriods = instruments.size * CACHED_PERIODS.size
        )
        return instruments
    }

    /**
     * Zeroes every counter, puts new empty maps into the same three relays, and stores time 0 so
     * that scheduleWorker treats the cache as absent.
     */
    private fun resetData() {
        fetchingDisposables.clear()
        state = state.copy(
            activeInstrumentsSize = 0,
            currentPreparedInstrumentsSize = 0,
            totalCachedInstrumentsPeriods = 0,
            currentFetchesRequestsPerScrollPage = 0,
            currentCachedCounts = 0,
            finishCachingWithSelected = false,
            cached = false
        )
        // New map objects are accepted, so a map already captured by an earlier round keeps its
        // contents.
        state.instrumentsCachedCounts.accept(mutableMapOf())
        state.instrumentsSelected.accept(mutableMapOf())
        state.fetchedInstrumentsOffsets.accept(mutableMapOf())
        settings.saveLastCacheTime(0L)
        cacheResetRelay.accept(Unit)
    }

    /**
     * Result of one request in a round; both subtypes carry the instrument and period that
     * tryToFetchNextPage builds its key from.
     */
    abstract class CacheResult(
        open val instrumentName: String,
        open val period: HistoricalDataPeriod
    ) {
        /**
         * Bars returned for one request, plus the repository and count needed to build the next
         * page's request.
         */
        data class FetchedInfoResult(
            override val instrumentName: String,
            val data: List<HistoricalDataEntry>,
            override val period: HistoricalDataPeriod,
            val historicalDataRepository: HistoricalDataRepository,
            val requestCount: Int,
            val priority: Boolean = false
        ) : CacheResult(instrumentName, period)

        /**
         * Placeholder for a key that was skipped, either because it is selected or because it is
         * already at its target.
         */
        data class EmitCachingForSelectedInstrument(
            override val instrumentName: String,
            override val period: HistoricalDataPeriod
        ) : CacheResult(instrumentName, period)
    }

    /**
     * One page request for an instrument and period; offset 0 means the first page, otherwise it
     * is the timestamp taken from the last saved result.
     */
    data class FetchInfoRequest(
        val historicalDataRepository: HistoricalDataRepository,
        val period: HistoricalDataPeriod,
        val offset: Long,
        val requestCount: Int,
        val priority: Boolean = false
    )

    /**
     * A request paired with the delay that scan in delayRequests computed for it.
     */
    data class DelayRequestsData(
        val request: Pair<String, FetchInfoRequest>,
        val delayTime: Long
    )

    /**
     * Pairs one request with the shared cached-count map, so the fetch stream can test the key
     * against its target at the moment of the check.
     */
    data class HistoricalDataFetching(
        val fetchInfoRequest: Pair<String, FetchInfoRequest>,
        val instrumentsCachedCounts: MutableMap<String, Int>
    ) {
        /**
         * Key format is instrument name plus period id, matching saveFetchResult and the
         * preparation stream.
         */
        val cacheKey: String by lazy {
            fetchInfoRequest.second.historicalDataRepository.instrument.name + fetchInfoRequest.second.period.id
        }

        val instrumentName: String
            get() = fetchInfoRequest.second.historicalDataRepository.instrument.name

        val period: HistoricalDataPeriod
            get() = fetchInfoRequest.second.period

        /**
         * Missing keys count as zero, so an unknown key is never treated as cached.
         */
        fun isCached(maxCount: Int): Boolean {
            val cachedInstrumentCount = instrumentsCachedCounts[cacheKey] ?: 0
            return cachedInstrumentCount >= maxCount
        }
    }

    /**
     * Counters and flags for one caching run, plus three relays of mutable maps: offsets keyed by
     * instrument name and then period id, while selection and cached counts are keyed by name plus
     * period id.
     */
    data class CacheState(
        val fetchedInstrumentsOffsets: BehaviorRelay<MutableMap<String, MutableMap<String, FetchInfoRequest>>> =
            BehaviorRelay.createDefault(mutableMapOf()),
        val instrumentsSelected: BehaviorRelay<MutableMap<String, Boolean>> =
            BehaviorRelay.createDefault(mutableMapOf()),
        val instrumentsCachedCounts: BehaviorRelay<MutableMap<String, Int>> =
            BehaviorRelay.createDefault(mutableMapOf()),
        val activeInstrumentsSize: Int = 0,
        val currentPreparedInstrumentsSize: Int = 0,
        val totalCachedInstrumentsPeriods: Int = 0,
        val currentFetchesRequestsPerScrollPage: Int = 0,
        val currentCachedCounts: Int = 0,
        val finishCachingWithSelected: Boolean = false,
        val cached: Boolean = false
    )

    /**
     * Builds the one-thread scheduler behind serviceThread; its priority comes from the
     * rx2.single-priority system property, defaults to NORM_PRIORITY and is clamped to 1..10.
     */
    private object SingleHolder {
        private const val HISTORICAL_SERVICE_KEY_SINGLE_PRIORITY = "rx2.single-priority"
        private const val HISTORICAL_SERVICE_THREAD_NAME_PREFIX = "HistoricalServiceRxSingleScheduler"

        private val priority = Integer.getInteger(
            HISTORICAL_SERVICE_KEY_SINGLE_PRIORITY,
            Thread.NORM_PRIORITY
        )
            .coerceAtLeast(Thread.MIN_PRIORITY)
            .coerceAtMost(Thread.MAX_PRIORITY)
        /**
         * RxThreadFactory names threads with this prefix; the third argument is its non-blocking
         * flag.
         */
        private val singleServiceThreadFactory = RxThreadFactory(
            HISTORICAL_SERVICE_THREAD_NAME_PREFIX, priority, true
        )
        val DEFAULT: Scheduler = SingleScheduler(singleServiceThreadFactory)
    }

    companion object {
        /**
         * Pages per key; each key's target is requestCount × 5 bars.
         */
        private const val MAX_SCROLL_PAGES = 5
        /**
         * 12 hours, that is 43,200,000 ms.
         */
        private val CACHE_TIME_LIMIT = TimeUnit.HOURS.toMillis(12)
        /**
         * When fewer instruments than this are cached, no request is delayed.
         */
        private const val MIN_INSTRUMENTS_COUNT_FOR_DELAY = 3
        private const val REQUEST_INTERVAL_MS = 2_500L

        /**
         * Bars per page by period id: 100 for the three shorter periods and 300 for one day, which
         * gives targets of 500 and 1,500 bars.
         */
        private val CACHED_PERIODS: HashMap<String, Int> = hashMapOf(
            HistoricalDataPeriod.ONE_MIN.id to MAX_SCROLL_PAGES * 20,
            HistoricalDataPeriod.FIFTEEN_MIN.id to MAX_SCROLL_PAGES * 20,
            HistoricalDataPeriod.ONE_HOUR.id to MAX_SCROLL_PAGES * 20,
            HistoricalDataPeriod.ONE_DAY.id to MAX_SCROLL_PAGES * 60
        )

        /**
         * Returns null when no option has this value; selectCacheOption maps that null to NONE.
         */
        fun getByValue(values: Array<CacheOption>, value: Int): CacheOption? {
            return values.firstOrNull { it.value == value }
        }
    }
}
