/*
 * Controls the historical price cache over RxJava. It streams cache results, the chosen cache
 * option and reset events. It also starts, stops and resets the cache, schedules a worker and
 * records instruments selected or unselected by name and period.
 */
package com.brilaria.core.domain.historical.service

import com.brilaria.core.domain.chart.model.CacheHistoricalDataResult
import com.brilaria.core.domain.chart.model.CacheOption
import io.reactivex.Flowable

interface HistoricalDataService {
    val historicalDataResult: Flowable<CacheHistoricalDataResult>

    val currentCacheOptionFlowable: Flowable<CacheOption>

    val cacheOptions: Array<String>

    val currentCacheOption: CacheOption

    fun observeCacheReset(): Flowable<Unit>

    fun startCache()

    /**
     * The success flag tells how the caching run ended.
     */
    fun stopCache(success: Boolean)

    fun reset()

    fun scheduleWorker()

    fun instrumentSelected(instrumentName: String, period: String)

    fun instrumentUnselected(instrumentName: String, period: String)

    fun selectCacheOption(option: Int)
}
