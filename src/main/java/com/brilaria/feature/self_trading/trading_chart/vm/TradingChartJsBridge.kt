/*
 * Receives calls from a charting page in a WebView through JavascriptInterface methods and turns
 * them into repository calls and flow updates. setup must run before the page calls in, because
 * most callbacks read its lateinit fields. Chart readiness, tick readiness and last-bar info are
 * published as flows. Symbol and bar requests return the repository's strings directly.
 * onRightOffsetChanged sizes batches of older bars to preload from the scroll offset, scroll speed
 * and zoom, keeping previousDiff between calls.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import android.webkit.JavascriptInterface
import com.brilaria.core.domain.historical.repository.HistoricalDataEntryRepository
import com.brilaria.core.domain.instruments.model.Instrument
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class TradingChartJsBridge @AssistedInject constructor(
    @Assisted private val coroutineScope: CoroutineScope,
) {

    companion object {
        /*
        *
        * ALWAYS LOAD MORE THAN YOU SEE ON THE CHART
        * SO IF THE ZOOM REDUCES - LOAD MORE
        * IF THE SCROLL SPEED INCREASES - LOAD MORE
        * */
        private const val ZOOM_POINT = 2.0
        private const val SCROLL_SPEED_POINT = 10

        private const val PRELOAD_COEFFICIENT = 60

        /**
         * Minimum preload batch, and also the number of remaining entries below which the batch is
         * doubled.
         */
        private const val ENTRIES_THRESHOLD = 100

        /**
         * Floor for offsetFromStart, so a batch larger than the remaining entries yields zero
         * instead of a negative offset.
         */
        private const val CHART_START_OFFSET = 0

        /**
         * Applied to the base amount, then once more for each of these: few entries left, fast
         * scroll, narrow bar spacing.
         */
        private const val REQUEST_AMOUNT_MULTIPLIER = 2

        private const val MAX_REQUEST_COUNT = 500
    }

    private lateinit var instrument: Instrument
    private lateinit var session: String
    private lateinit var repository: HistoricalDataEntryRepository
    private lateinit var saveLayoutCallback: (String) -> Unit
    private lateinit var addOrdersLines: () -> Unit

    private val _isChartReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isChartReady: StateFlow<Boolean> = _isChartReady.asStateFlow()

    private val _areTicksReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val areTicksReady: StateFlow<Boolean> = _areTicksReady.asStateFlow()

    /**
     * Has no replay, so a tick emitted while nothing collects is not kept for later collectors.
     */
    private val _lastBarTick: MutableSharedFlow<LastBarTickInfo> = MutableSharedFlow()
    val lastBarTick: SharedFlow<LastBarTickInfo> = _lastBarTick.asSharedFlow()

    /**
     * Entries left past the offset at the previous callback. A value of 0 means there is no
     * earlier sample, so speed is taken as 0.
     */
    private var previousDiff = 0L

    fun setup(
        instrument: Instrument,
        session: String,
        repository: HistoricalDataEntryRepository,
        addOrdersLines: () -> Unit,
        saveLayoutCallback: (String) -> Unit,
    ) {
        this.instrument = instrument
        this.session = session
        this.repository = repository
        this.addOrdersLines = addOrdersLines
        this.saveLayoutCallback = saveLayoutCallback
    }

    @JavascriptInterface
    fun onChartReady() {
        Timber.d("JS API: onChartReady()")
        coroutineScope.launch {
            _isChartReady.emit(true)
        }
    }
    @JavascriptInterface
    fun onDataReady() {
        Timber.d("JS API: onDataReady()")
        coroutineScope.launch {
            addOrdersLines()
        }
    }

    @JavascriptInterface
    fun onIntervalChanged(newInterval: String) {
        Timber.d("JS API: onIntervalChanged()%s", newInterval)
        coroutineScope.launch {
            repository.onChangePeriod(periodValue = newInterval)
            // Cleared so the first offset reported for the new series is not compared with the old
            // one as speed.
            previousDiff = 0
            repository.reset()
        }
    }

    @JavascriptInterface
    fun onChartTypeChanged(newChartType: Int) {
        Timber.d("JS API: onChartTypeChanged() $newChartType")
        coroutineScope.launch {
            repository.onChangeChartType(chartType = newChartType)
            previousDiff = 0
            repository.reset()
        }
    }

    @JavascriptInterface
    fun resolveSymbol(): String {
        Timber.d("JS API: resolveSymbol(%s)", instrument.name)
        // Runs on the calling thread and returns the repository string as is, unlike the callbacks
        // that launch coroutines.
        return repository.setupSymbolInfo(session)
    }

    @JavascriptInterface
    fun getBars(resolution: String, firstBarRequest: Boolean): String {
        return repository.getBars(period = resolution, firstBarRequest = firstBarRequest)
    }

    @JavascriptInterface
    fun ticksReady() = coroutineScope.launch {
        _areTicksReady.emit(true)
    }

    @JavascriptInterface
    fun ticksNotReady() = coroutineScope.launch {
        _areTicksReady.emit(false)
    }

    @JavascriptInterface
    fun saveLastBarTs(lastBarTs: Double, period: String) = coroutineScope.launch {
        // The period must be a numeric string; the fractional part of the timestamp is dropped.
        _lastBarTick.emit(LastBarTickInfo(lastBarTs.toLong(), period.toLong()))
    }

    @JavascriptInterface
    fun saveLayout(data:String) = coroutineScope.launch {
        saveLayoutCallback(data)
    }

    @JavascriptInterface
    fun onRightOffsetChanged(rightOffset:Double, spacing:Double) {
        // Only a negative right offset can trigger preloading, and nothing is fetched once 6000 or
        // more bars are preloaded.
        if (rightOffset < 0) {
            coroutineScope.launch {
                val size = repository.preloadedBarsSize()
                if(size < 6000) {

                    val ro1 = abs(rightOffset.toLong())
                    val entriesSize = repository.entriesSize().toLong()
                    val diff = entriesSize - ro1


                    // Speed detected
                    val speed = if(previousDiff != 0L) previousDiff - diff else 0L
                    // Stored after speed is computed, so the next callback measures its speed
                    // against this one.
                    previousDiff = diff


                    // Narrower bars give a larger base amount. Spacing 4 gives (100/4)*2 = 50,
                    // which the next line raises to 100. Spacing 0.5 gives 400.
                    val heuristic_amount = (ENTRIES_THRESHOLD / spacing).toInt() * REQUEST_AMOUNT_MULTIPLIER
                    var amount = max(heuristic_amount, ENTRIES_THRESHOLD)

                    // check if we approaching to the end of preloaded bars
                    if(diff < ENTRIES_THRESHOLD) {
                        amount *= REQUEST_AMOUNT_MULTIPLIER
                    }

                    // check if fast scroll and increase amount
                    if(speed > SCROLL_SPEED_POINT) {
                        amount *= REQUEST_AMOUNT_MULTIPLIER
                    }

                    // check if zoomed out
                    if(spacing < ZOOM_POINT) {
                        amount *= REQUEST_AMOUNT_MULTIPLIER
                    }

                    // 500 max points where you able to get
                    amount = min(amount, MAX_REQUEST_COUNT)

                    val offsetFromStart = max(diff - amount, CHART_START_OFFSET.toLong())

                    // Loads when the batch covers all remaining entries (offsetFromStart is 0) or
                    // when speed exceeds 10. Example: spacing 4, 300 entries, offset -250 gives
                    // diff 50 and first-call speed 0, so amount is 200, offset is 0, and 200 bars
                    // are preloaded.
                    val loadBars = !(offsetFromStart + ENTRIES_THRESHOLD > ENTRIES_THRESHOLD
                            && speed <= SCROLL_SPEED_POINT)

                    if (loadBars) {
                        repository.preloadBars(amount)
                    }
                }
            }
        }
    }

    /**
     * Does the same clearing as an interval or chart type change, and needs setup to have run
     * first.
     */
    fun reset() {
        previousDiff  = 0
        repository.reset()
    }

}
