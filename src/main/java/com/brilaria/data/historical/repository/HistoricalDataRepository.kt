/*
 * Loads price bars for one instrument and period by combining a local DAO cache with a REST
 * history endpoint. The public getters wrap loadInitial or loadPrevious, and both read the cache
 * through tryCache first. They then fall back to the network, or top the cache up from it, and
 * write fetched bars back through a background job. A period's cache is dropped once its newest
 * bar is older than ENTRIES_COUNT_PER_REQUEST periods. Errors on every path end as an empty list,
 * and the account source is fetched lazily and then reused for queries and cache ids.
 */
package com.brilaria.data.historical.repository

import com.brilaria.core.database.dao.HistoricalDataDao
import com.brilaria.core.database.entity.HistoricalDataEntryEntity
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.historical.model.HistoricalDataEntry
import com.brilaria.core.domain.historical.model.HistoricalDataPeriod
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.data.utils.extension.toModel

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Collections

import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxObservable

import timber.log.Timber

class HistoricalDataRepository(
    val instrument: Instrument,
    private val accountService: AccountService,
    private val mApi: RestService,
    private val schedulers: Schedulers,
    private val historicalDataDao: HistoricalDataDao
) {
    companion object {
        /**
         * Page size for every network request, and also the staleness window in tryCache: with a
         * period duration of 60000 ms, a cache whose newest bar is more than 6,000,000 ms old is
         * cleared.
         */
        const val ENTRIES_COUNT_PER_REQUEST = 100
        private const val FILTER_FLATS = "FILTER_ALL_FLATS"
        /**
         * Sorts by ascending timestamp, so after sorting the last element is the newest bar.
         */
        private val COMPARATOR = { lhs: HistoricalDataEntry, rhs: HistoricalDataEntry -> lhs.ts.compareTo(rhs.ts) }

        /**
         * Runs dao.deleteAll inside a coroutine-backed Completable; nothing is deleted until the
         * result is subscribed.
         */
        fun clearCaches(dao: HistoricalDataDao): Completable {
            return rxCompletable {
                dao.deleteAll()
            }
        }

        fun logHistoricalData(entry: HistoricalDataEntry): String {
            return "TS: ${entry.ts}; HIGH: ${entry.high}; LOW: ${entry.low}; AMOUNT: ${entry.amount};"
        }
    }

    /**
     * Holds the result of accountService.getSource after the first successful call to source().
     */
    private var source: String? = null

    /**
     * Each schedule call disposes the previous handle before storing a new one, so a still-running
     * earlier clear or write can be cancelled.
     */
    private var disposeToClearCache: Disposable? = null
    private var disposeToWriteCache: Disposable? = null

    @Synchronized
    fun getBarsRx(period: HistoricalDataPeriod): Flowable<List<HistoricalDataEntry>> {
        // BUFFER keeps every emitted list when the downstream consumer is slower than the
        // producer.
        return loadInitial(period)
            .subscribeOn(schedulers.io())
            .serialize()
            .toFlowable(BackpressureStrategy.BUFFER)
    }

    @Synchronized
    fun getPreviousBarsRx(
        offset: Long, requestCount: Int,
        period: HistoricalDataPeriod
    ): Flowable<List<HistoricalDataEntry>> {
        return loadPrevious(offset, requestCount, period)
            .subscribeOn(schedulers.io())
            .serialize()
            .toFlowable(BackpressureStrategy.BUFFER)
    }

    @Synchronized
    fun getBars(period: HistoricalDataPeriod): List<HistoricalDataEntry> {
        // Blocks the calling thread; if the stream completes without emitting, for example when
        // loadInitial filters out an empty network page, the empty default is returned.
        return loadInitial(period)
            .subscribeOn(schedulers.io())
            .serialize()
            .blockingFirst(emptyList())
    }

    @Synchronized
    fun getPreviousBars(offset: Long, period: HistoricalDataPeriod): List<HistoricalDataEntry> {
        return loadPrevious(offset, ENTRIES_COUNT_PER_REQUEST, period)
            .subscribeOn(schedulers.io())
            .serialize()
            .blockingFirst(emptyList())
    }

    @Synchronized
    fun loadPrevious(
        offset: Long,
        requestCount: Int,
        period: HistoricalDataPeriod
    ): Observable<List<HistoricalDataEntry>> {
        // Any non-empty cache result is returned as is; only an empty one triggers a network
        // request for requestCount bars "before" offset.
        return tryCache(period, offset)
            .flatMap { entries: List<HistoricalDataEntry> ->
                if (entries.isNotEmpty()) {
                    Observable.just(entries)
                } else {
                    // Unlike loadInitial, this path caches the whole page, including its last
                    // element.
                    loadFromApi("before", offset, requestCount, period)
                        .doOnNext { entries: List<HistoricalDataEntry> ->
                            if (!entries.isEmpty()) {
                                scheduleWriteToCache(entries, period)
                            }
                        }
                }
            }
            .onErrorReturn { emptyList() }
            .serialize()
            .subscribeOn(schedulers.io())
    }

    private fun loadInitial(period: HistoricalDataPeriod): Observable<List<HistoricalDataEntry>> {
        return tryCache(period, null)
            .flatMap { entries: List<HistoricalDataEntry> ->
                return@flatMap if (entries.isEmpty()) {
                    // With an empty cache the latest page is fetched, but its last element is not
                    // cached: 100 bars write the first 99, and a one-bar page writes nothing. The
                    // filter lets an empty page complete without emitting.
                    loadFromApi("before", null, ENTRIES_COUNT_PER_REQUEST, period)
                        .doOnNext { entries2: List<HistoricalDataEntry> ->
                            if (entries2.size > 1) {
                                val newEntries: List<HistoricalDataEntry> =
                                    entries2.subList(0, entries2.size - 1)
                                if (!newEntries.isEmpty()) {
                                    scheduleWriteToCache(newEntries, period)
                                }
                            }
                        }
                        .filter { !it.isEmpty() }
                } else {
                    // tryCache builds a new ArrayList, so the list can be sorted in place here.
                    Collections.sort(entries, COMPARATOR)
                    // The network is asked for bars "after" last.ts + 1, so a newest cached ts of
                    // 5000 requests from 5001 and skips the bar already held.
                    val last = entries[entries.size - 1]
                    // Zip emits once the network load emits; a failed load yields an empty list,
                    // so the cached bars are still returned.
                    Observable.zip(
                        Observable.just(entries),
                        loadFromApi("after", last.ts + 1, ENTRIES_COUNT_PER_REQUEST, period)
                            .doOnNext {
                                // Same trimming as the empty-cache path: the last element of the
                                // fresh page is returned but not cached.
                                if (it.size > 1) {
                                    val newEntries: List<HistoricalDataEntry> =
                                        it.subList(0, it.size - 1)
                                    if (!newEntries.isEmpty()) {
                                        scheduleWriteToCache(newEntries, period)
                                    }
                                }
                            }
                            .onErrorReturn { emptyList() },
                        { t1, t2 -> t1 + t2 }
                    )
                }
            }.onErrorReturn { emptyList() }
    }

    private fun tryCache(
        period: HistoricalDataPeriod,
        offset: Long?
    ): Observable<List<HistoricalDataEntry>> {
        return rxObservable {
            // The freshness check always reads every cached bar of the period (offset null), even
            // when the caller passed an offset.
            val entries = realmDataQuery(period, null)
            // No cached bars: emit an empty list, which callers treat as the signal to go to the
            // network.
            val latest: Long = entries.maxOfOrNull { it.ts } ?: kotlin.run {
                send(ArrayList())
                return@rxObservable
            }
            // Stale cache: start an asynchronous clear of this period and emit an empty list so
            // callers refetch. The stale rows are not awaited here.
            if (System.currentTimeMillis() >= latest + ENTRIES_COUNT_PER_REQUEST * period.duration) {
                scheduleClearCache(period)
                send(ArrayList())
                return@rxObservable
            }
            val entriesList = ArrayList<HistoricalDataEntry>()
            // This second query passes the offset to the DAO.
            for (entry in realmDataQuery(period, offset)) {
                entriesList.add(entry.toModel())
            }
            send(entriesList)
        }
    }

    private fun loadFromApi(
        action: String,
        offset: Long?,
        perRequest: Int,
        period: HistoricalDataPeriod
    ): Observable<List<HistoricalDataEntry>> {
        // The response entries are mapped to the domain model, and the result is turned into an
        // Observable so it fits flatMap and zip.
        return mApi.requestHistoricalData(
            action, true, instrumentName(), "BID",
            offset, period.id, perRequest, source(), FILTER_FLATS
        ).map { it.map { responseEntry -> responseEntry.toModel() } }
            .toObservable()
    }

    @Suppress("CheckResult")
    private fun scheduleWriteToCache(entries: List<HistoricalDataEntry>, period: HistoricalDataPeriod) {
        // Fire-and-forget: the previous write is disposed, the new batch runs on io, and failures
        // are only logged.
        disposeToWriteCache?.dispose()
        disposeToWriteCache = rxCompletable {
            val name = instrumentName()
            val source = source()
            val list = ArrayList<HistoricalDataEntryEntity>(entries.size)
            entries.forEach { entry: HistoricalDataEntry ->
                list.add(
                    HistoricalDataEntryEntity(
                        "${instrumentName()}$source$period${entry.ts}",
                        name,
                        source,
                        period.id,
                        entry.amount,
                        entry.close,
                        entry.high,
                        entry.low,
                        entry.open,
                        entry.ts
                    )
                )
            }
            historicalDataDao.insertAll(*list.toTypedArray())
        }.subscribeOn(schedulers.io())
            .subscribe({}, {
                Timber.e(it, "HistoricalDataRepository Failed to schedule to cache")
            })
    }

    @Suppress("CheckResult")
    private fun scheduleClearCache(period: HistoricalDataPeriod) {
        disposeToClearCache?.dispose()
        // Only the period id is passed, so this call does not limit the deletion to this
        // instrument or source.
        disposeToClearCache = rxCompletable {
            historicalDataDao.deleteAllByPeriod(period.id)
        }.subscribeOn(schedulers.io())
            .subscribe({}, {
                Timber.e(it, "HistoricalDataRepository Failed to clear cache")
            })
    }

    private suspend fun realmDataQuery(period: HistoricalDataPeriod, offset: Long?): List<HistoricalDataEntryEntity> {
        val name = instrumentName()
        val source = source()
        return if (offset == null) {
            historicalDataDao.getAll(period.id, source, name)
        } else {
            historicalDataDao.getAll(period.id, source, name, offset)
        }
    }

    /**
     * The entity's id, name, source and period fields are dropped; only price values and ts reach
     * the model.
     */
    private fun HistoricalDataEntryEntity.toModel(): HistoricalDataEntry {
        return HistoricalDataEntry(
            amount = amount,
            close = close,
            high = high,
            low = low,
            open = open,
            ts = ts
        )
    }

    private fun instrumentName(): String {
        // The same "ccy1/ccy2" string is used in cache queries, cache ids and network requests.
        return "${instrument.ccy1}/${instrument.ccy2}"
    }

    private fun source(): String {
        // If getSource returns null, the field stays null, so the next call asks again, and this
        // call throws IllegalStateException.
        if (this.source == null) {
            this.source = accountService.getSource()
        }
        return source ?: throw IllegalStateException("Failed to get source!")
    }
}
