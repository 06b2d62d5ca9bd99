/*
 * Serves chart bar data and symbol metadata as JSON strings, built from an instrument's historical
 * price entries. start() must run first: it binds the instrument, creates the data source and
 * subscribes a background pipeline that loads older bars ahead of demand when preloadBars() is
 * called. getBars() either loads bars directly or hands over the JSON that was preloaded. Both
 * paths share the volatile time anchors and counters below, so a preload result is kept only if
 * its anchor still matches when it arrives. reset() clears that shared state.
 */
package com.brilaria.data.historical.repository

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.brilaria.core.database.dao.HistoricalDataDao
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.chart.model.ChartPeriod
import com.brilaria.core.domain.historical.model.HistoricalDataEntry
import com.brilaria.core.domain.historical.model.HistoricalDataPeriod
import com.brilaria.core.domain.historical.repository.HistoricalDataEntryRepository
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.utils.extension.toRest
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.util.rx.Schedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.lang.reflect.ParameterizedType
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.log10

class HistoricalDataEntryRepositoryImpl(
    private val schedulers: Schedulers,
    private val settings: Settings,
    private val accountService: AccountService,
    private val api: RestService,
    private val historicalDataDao: HistoricalDataDao,
    moshi: Moshi
) : HistoricalDataEntryRepository {

    /**
     * Created in start(); getBars() and preloads throw if called before it.
     */
    private lateinit var dataRepository: HistoricalDataRepository

    /**
     * Total bars handed out so far, both loaded and preloaded; only reset() sets it back to zero.
     */
    @Volatile
    private var entriesSize: Int = 0

    /**
     * Timestamp of the oldest bar handed out; older bars are requested before this time.
     */
    @Volatile
    private var firstBarTime: Long = 0

    /**
     * Anchor for the next preload: the oldest bar time including preloaded bars, or 0 when nothing
     * is loaded.
     */
    @Volatile
    private var preloadFirstBarTime: Long = 0

    /**
     * Set when a preload is sent and cleared when its result or error arrives, so only one preload
     * runs at a time.
     */
    @Volatile
    private var preloading: Boolean = false

    /**
     * Count of preloaded bars waiting in transformedPreloadedBars; getBars() adds it to
     * entriesSize when it hands them over.
     */
    @Volatile
    private var transformedPreloadedBarsSize = 0

    /**
     * JSON of every preloaded bar not yet handed out; empty when none is waiting.
     */
    @Volatile
    private var transformedPreloadedBars: String = ""

    @Volatile
    private var currentPeriod: String = ""

    @Volatile
    private var currentChartType: Int = 0

    @Volatile
    private var timezone: String = ""

    /**
     * Each PreloadData sent here starts one load of older bars in the pipeline built by start().
     */
    private val preloadTrigger: PublishRelay<PreloadData> = PublishRelay.create()

    private lateinit var instrument: Instrument

    private val listMyData: ParameterizedType = Types.newParameterizedType(
        MutableList::class.java,
        BarEntry::class.java
    )

    private val barEntryAdapter: JsonAdapter<List<BarEntry>> = moshi.adapter<List<BarEntry>>(
        listMyData
    )

    private val setupSymbolAdapter: JsonAdapter<SymbolInfo> = moshi.adapter<SymbolInfo>(
        SymbolInfo::class.java
    )

    /**
     * Holds the preload subscription so that stop() can end it.
     */
    var dispose = CompositeDisposable()

    override fun start(
        instrument: Instrument,
        initialPeriod: String,
        initialChartType: Int,
        timezone: String
    ) {
        this.instrument = instrument

        dataRepository = HistoricalDataRepository(
            instrument = instrument,
            accountService = accountService,
            mApi = api,
            schedulers = schedulers,
            historicalDataDao = historicalDataDao
        )

        currentPeriod = initialPeriod
        currentChartType = initialChartType
        this.timezone = timezone

        // LATEST keeps only the newest pending trigger, and concatMap runs loads one after
        // another. A failed load logs, clears preloading and completes empty, so the pipeline
        // stays subscribed.
        val disposable = preloadTrigger.toFlowable(BackpressureStrategy.LATEST)
            .concatMap { (lastBarTime, requestCount, preloadedEntriesSize, period) ->
                dataRepository.loadPrevious(lastBarTime, requestCount, period)
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .flatMap { barEntries ->
                        val mappedEntries = barEntries
                            .map { BarEntry(it.ts, it.close, it.open, it.high, it.low, it.amount.toDouble()) }
                        // entries keeps the raw batch for timestamps; preloadedEntriesSize still
                        // holds the waiting count from trigger time.
                        Flowable.just(
                            PreloadProgress(barEntries, mappedEntries, preloadedEntriesSize, lastBarTime)
                        )
                    }
                    .doOnError { Timber.e(it, "Failed to preload"); preloading = false }
                    .onErrorResumeNext(Flowable.empty<PreloadProgress>())
            }
            .scan { previous: PreloadProgress, value: PreloadProgress ->
                val accumulatedBars =
                    if (value.preloadedEntriesSize != 0) value.barEntries + previous.barEntries
                    else value.barEntries
                // The first batch passes scan unchanged. Later batches are placed before the
                // accumulated bars when bars were already waiting at trigger time; otherwise they
                // start a new list. With 50 bars waiting and a batch of 30, the result holds 80
                // bars.
                PreloadProgress(value.entries, accumulatedBars, accumulatedBars.size, value.offset)
            }
            .map { (entries, barEntries, _, lastBarTime) ->
                val mapped = barEntryAdapter.toJson(barEntries)
                PreloadResult(entries, mapped, lastBarTime)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { (entries, barEntries, lastBarTime) ->
                    if (lastBarTime == preloadFirstBarTime && entries.isNotEmpty()) {
                        // The result is kept only if no direct load or reset moved the anchor
                        // meanwhile; the anchor then moves to this batch's first timestamp.
                        preloadFirstBarTime = entries.first().ts
                        transformedPreloadedBars = barEntries
                        transformedPreloadedBarsSize += entries.size
                    } else {
                        // A stale or empty result is dropped, and the anchor falls back to the
                        // oldest bar already handed out.
                        preloadFirstBarTime = firstBarTime
                        transformedPreloadedBars = ""
                        transformedPreloadedBarsSize = 0
                    }
                    preloading = false
                },
                { Timber.e(it, "Failed to preload") }
            )
        dispose.add(disposable)
    }

    /**
     * Builds the chart symbol description from the instrument; the same pair name fills name,
     * description, ticker and base name.
     */
    override fun setupSymbolInfo(session: String): String {
        return setupSymbolAdapter.toJson(
            SymbolInfo(
                name = instrument.ccy1 + instrument.ccy2,
                description = instrument.ccy1 + instrument.ccy2,
                type = instrument.instrumentType,
                session = session,
                timezone = timezone,
                ticker = instrument.ccy1 + instrument.ccy2,
                minmov = convertToChartMinmov(instrument.pip),
                pricescale = convertToChartScale(instrument.priceScale),
                hasIntraday = true,
                intradayMultipliers = listOf("1", "5", "10", "15", "30", "60", "240", "1D", "1W", "1M").toTypedArray(),
                supportedResolution = listOf("1", "5", "10", "15", "30", "60", "240", "1D", "1W", "1M").toTypedArray(),
                dataStatus = "streaming",
                baseName = instrument.ccy1 + instrument.ccy2,
                hasWeeklyAndMonthly = true
            )
        )
    }

    /**
     * Disposing ends the preload subscription; clear() then empties the container.
     */
    override fun stop() {
        dispose.dispose()
        dispose.clear()
    }

    /**
     * Returns bars as JSON, or "[]" when the source has none; an empty result leaves the time
     * anchors unchanged.
     */
    override fun getBars(period: String, firstBarRequest: Boolean): String {
        val result = if (firstBarRequest) {
            val convertedPeriod = ChartPeriod.ofValue(period).label
            val newBars = dataRepository.getBars(ChartPeriod.ofValue(convertedPeriod).toRest())

            if (newBars.isNotEmpty()) barsInfo(newBars)
            else "[]"
        } else {
            // Preloaded bars are used first, so no network or database call is needed, and the
            // stored JSON and count are cleared so it is not handed out twice.
            if (transformedPreloadedBars.isNotEmpty()) {
                entriesSize += transformedPreloadedBarsSize
                transformedPreloadedBarsSize = 0
                val barEntries = transformedPreloadedBars
                transformedPreloadedBars = ""
                // The oldest handed-out bar is now the oldest preloaded one.
                firstBarTime = preloadFirstBarTime
                barEntries
            } else {
                // With nothing preloaded, bars older than firstBarTime are fetched synchronously.
                val convertedPeriod = ChartPeriod.ofValue(period).label
                val newBars =
                    dataRepository.getPreviousBars(firstBarTime, ChartPeriod.ofValue(convertedPeriod).toRest())

                if (newBars.isNotEmpty()) barsInfo(newBars)
                else "[]"
            }
        }

        return result
    }

    override fun preloadedBarsSize(): Int = transformedPreloadedBarsSize

    /**
     * Callers pass only non-empty lists, since first() needs an element.
     */
    private fun barsInfo(newBars: List<HistoricalDataEntry>): String {
        val mappedBars =
            newBars.map { BarEntry(it.ts, it.close, it.open, it.high, it.low, it.amount.toDouble()) }
        val bars: String = barEntryAdapter.toJson(mappedBars)

        firstBarTime = newBars.first().ts
        // Moving the preload anchor here makes any preload still in flight mismatch on arrival, so
        // its result is dropped.
        preloadFirstBarTime = firstBarTime
        entriesSize += newBars.size

        return bars
    }

    override fun preloadBars(requestCount: Int) {
        // Skipped while a preload is running, or before any bars have loaded (anchor 0).
        if (preloading || preloadFirstBarTime == 0L) return

        preloading = true

        // The period comes from currentPeriod, so a change made through onChangePeriod applies
        // from the next preload.
        val convertedPeriod = ChartPeriod.ofValue(currentPeriod).label
        val convertedChart = ChartPeriod.ofValue(convertedPeriod)
        preloadTrigger.accept(
            PreloadData(
                offset = preloadFirstBarTime,
                requestCount = requestCount,
                preloadedEntriesSize = transformedPreloadedBarsSize,
                period = convertedChart.toRest()
            )
        )
    }

    /**
     * Saves the period only when it differs, which avoids repeated writes to settings.
     */
    override fun onChangePeriod(periodValue: String) {
        if (currentPeriod != periodValue) {
            currentPeriod = periodValue
            settings.saveChartPeriod(instrument.name, periodValue)
        }
    }

    override fun onChangeChartType(chartType: Int) {
        if (currentChartType != chartType) {
            currentChartType = chartType
            settings.saveChartType(instrument.name, chartType)
        }
    }

    /**
     * With the anchor at 0, preloadBars() does nothing until getBars() loads bars again.
     */
    override fun reset() {
        firstBarTime = 0
        preloadFirstBarTime = 0
        entriesSize = 0
        preloading = false
        transformedPreloadedBarsSize = 0
        transformedPreloadedBars = ""
    }

    override fun entriesSize(): Int = entriesSize

    /**
     * Final preload output: the raw batch, the accumulated bars as JSON, and the anchor the
     * request was made from.
     */
    data class PreloadResult(
        val entries: List<HistoricalDataEntry>,
        val barEntries: String,
        val offset: Long
    )

    /**
     * Intermediate preload state; preloadedEntriesSize is the waiting count before scan and the
     * accumulated size after it.
     */
    data class PreloadProgress(
        val entries: List<HistoricalDataEntry>,
        val barEntries: List<BarEntry>,
        val preloadedEntriesSize: Int,
        val offset: Long
    )

    /**
     * One preload request: load requestCount bars older than offset for the given period.
     */
    data class PreloadData(
        val offset: Long,
        val requestCount: Int,
        val preloadedEntriesSize: Int,
        val period: HistoricalDataPeriod
    )

    /**
     * Gives 10 to the power scale, for example 5 gives 100000.0 and 0 gives 1.0.
     */
    private fun convertToChartScale(scale: Int): Float {
        var priceScale = 1
        repeat(scale) { priceScale *= 10 }
        return priceScale.toFloat()
    }

    /**
     * Scales the pip up by 10 for each whole decimal place of its logarithm. A pip of 0.0001 gives
     * about 1.0, and 0.0005 gives log10 about -3.3, so three steps give about 0.5.
     */
    private fun convertToChartMinmov(pip: Double): Float {
        val n = abs(log10(pip)).toInt()
        var minMov = pip
        repeat(n) { minMov *= 10 }
        return minMov.toFloat()
    }

    /**
     * Adds three zeros to the plain decimal text, so "120" gives 120000.
     */
    fun convertSecondsStringToMilis(secondsString: String): Long {
        return "${BigDecimal(secondsString).toPlainString()}000".toLong()
    }

    /**
     * Serialized with these property names, for example "time" from the entry's ts; volume comes
     * from the entry amount.
     */
    @JsonClass(generateAdapter = true)
    data class BarEntry(
        val time: Long,
        val close: Double,
        val open: Double,
        val high: Double,
        val low: Double,
        val volume: Double?
    )

    @JsonClass(generateAdapter = true)
    data class SymbolInfo(
        @Json(name = "name")
        val name: String,
        @Json(name = "description")
        val description: String,
        @Json(name = "type")
        val type: String,
        @Json(name = "session")
        val session: String,
        @Json(name = "timezone")
        val timezone: String,
        @Json(name = "ticker")
        val ticker: String,
        @Json(name = "minmov")
        val minmov: Float,
        @Json(name = "pricescale")
        val pricescale: Float,
        @Json(name = "has_intraday")
        val hasIntraday: Boolean,
        @Json(name = "intraday_multipliers")
        val intradayMultipliers: Array<String>,
        @Json(name = "supported_resolution")
        val supportedResolution: Array<String>,
        @Json(name = "data_status")
        val dataStatus: String,
        @Json(name = "base_name")
        val baseName: String,
        @Json(name = "has_weekly_and_monthly")
        val hasWeeklyAndMonthly: Boolean
    )
}
