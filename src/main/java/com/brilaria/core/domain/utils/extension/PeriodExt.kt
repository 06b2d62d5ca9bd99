/*
 * Maps each ChartPeriod constant one-to-one onto a HistoricalDataPeriod constant, so that a chart
 * timeframe can be requested as historical data.
 */
package com.brilaria.core.domain.utils.extension

import com.brilaria.core.domain.chart.model.ChartPeriod
import com.brilaria.core.domain.historical.model.HistoricalDataPeriod

/**
 * The when has no else branch, so adding a ChartPeriod constant breaks compilation until it is
 * mapped here; some target names differ, such as FOUR_HOURS to FOUR_HOUR and ONE_MONTH to ONE_MON.
 */
fun ChartPeriod.toRest(): HistoricalDataPeriod = when (this) {
    ChartPeriod.ONE_MIN -> HistoricalDataPeriod.ONE_MIN
    ChartPeriod.FIVE_MIN -> HistoricalDataPeriod.FIVE_MIN
    ChartPeriod.TEN_MIN -> HistoricalDataPeriod.TEN_MIN
    ChartPeriod.FIFTEEN_MIN -> HistoricalDataPeriod.FIFTEEN_MIN
    ChartPeriod.THIRTY_MIN -> HistoricalDataPeriod.THIRTY_MIN
    ChartPeriod.ONE_HOUR -> HistoricalDataPeriod.ONE_HOUR
    ChartPeriod.FOUR_HOURS -> HistoricalDataPeriod.FOUR_HOUR
    ChartPeriod.ONE_DAY -> HistoricalDataPeriod.ONE_DAY
    ChartPeriod.ONE_WEEK -> HistoricalDataPeriod.ONE_WEEK
    ChartPeriod.ONE_MONTH -> HistoricalDataPeriod.ONE_MON
}
