package com.brilaria.core.network.rest.historical

import com.brilaria.core.network.model.historical.HistoricalDataEntryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Chart history (candles or ticks) of one instrument side; demo and real accounts read from
 * different hosts.
 */
interface HistoricalDataApi {

    @GET("history")
    fun requestHistoricalData(
        @Query("action") action: String,
        @Query("instrument") instrument: String,
        @Query("side") side: String,
        @Query("date") date: Long?,
        @Query("candles") candles: Boolean,
        @Query("period") period: String,
        @Query("limit") limit: Int?,
        @Query("flatFilter") flatFilter: String,
        @Query("store") store: String
    ): Single<List<HistoricalDataEntryResponse>>

    interface Factory {
        fun create(url: String): HistoricalDataApi
    }
}
