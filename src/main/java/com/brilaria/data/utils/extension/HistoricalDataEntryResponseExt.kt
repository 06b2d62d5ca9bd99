/*
 * Maps one network historical price entry onto the domain entry, copying amount, open, high, low,
 * close and the timestamp unchanged.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.historical.model.HistoricalDataEntry
import com.brilaria.core.network.model.historical.HistoricalDataEntryResponse

fun HistoricalDataEntryResponse.toModel(): HistoricalDataEntry = HistoricalDataEntry(
    amount = amount,
    close = close,
    high = high,
    low = low,
    open = open,
    ts = ts
)
