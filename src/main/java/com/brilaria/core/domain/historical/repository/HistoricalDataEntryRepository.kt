/*
 * String-based bar source for a chart session. start takes the instrument, initial period, chart
 * type and timezone, while getBars and setupSymbolInfo return text. The remaining calls handle
 * preloading, counting, period or type changes, and stopping.
 */
package com.brilaria.core.domain.historical.repository

import com.brilaria.core.domain.instruments.model.Instrument

interface HistoricalDataEntryRepository {
    fun start(instrument: Instrument, initialPeriod: String, initialChartType: Int, timezone: String)

    fun setupSymbolInfo(session: String): String

    fun stop()

    fun getBars(period: String, firstBarRequest: Boolean): String

    fun preloadedBarsSize(): Int

    fun preloadBars(requestCount: Int)

    fun onChangePeriod(periodValue: String)

    fun onChangeChartType(chartType: Int)

    fun reset()

    fun entriesSize(): Int

}
