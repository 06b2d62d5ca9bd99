/*
 * Wraps a main and a backup HistoricalDataApi, forwarding every argument unchanged to main and
 * switching to backup if that call throws.
 */
package com.brilaria.core.network.rest.historical

import com.brilaria.core.network.model.historical.HistoricalDataEntryResponse
import io.reactivex.Single

class BackedHistoricalDataApi(
    private val main: HistoricalDataApi,
    private val backup: HistoricalDataApi
): HistoricalDataApi {
    override fun requestHistoricalData(
        action: String,
        instrument: String,
        side: String,
        date: Long?,
        candles: Boolean,
        period: String,
        limit: Int?,
        flatFilter: String,
        store: String
    ): Single<List<HistoricalDataEntryResponse>> {
        // The catch only sees exceptions thrown while main builds the Single. Errors the Single
        // emits later, when subscribed, pass through and do not trigger the backup.
        return try {
            main.requestHistoricalData(
                action,
                instrument,
                side,
                date,
                candles,
                period,
                limit,
                flatFilter,
                store
            )
        } catch (e: Exception) {
            backup.requestHistoricalData(
                action,
                instrument,
                side,
                date,
                candles,
                period,
                limit,
                flatFilter,
                store
            )
        }
    }
}
