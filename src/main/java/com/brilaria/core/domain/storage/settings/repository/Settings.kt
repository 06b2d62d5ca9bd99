/*
 * Declares the stored user preferences: display toggles, calendar event filters, cached chart
 * data, and chart and trading defaults kept per instrument or per username. Some values also have
 * Flow views, such as useLocalTimeZoneFlow and disableInappMessagesFlow, for observers.
 */
package com.brilaria.core.domain.storage.settings.repository

import com.brilaria.core.domain.calendar.model.EventFilters

import kotlinx.coroutines.flow.Flow

interface Settings {
    var useLocalTime: Boolean
    var hideTradingScreenPromotions: Boolean
    var eventFilters: EventFilters?
    val useLocalTimeZoneFlow: Flow<Boolean>
    fun observeUseLocalTimeChanged(): Flow<Unit>
    fun saveLastCacheTime(time: Long)
    fun getLastCacheTime(): Long
    fun saveChartData(instrumentName: String, data: String?)
    /**
     * Returns a non-null String, although saveChartData accepts null data.
     */
    fun getChartData(instrumentName: String): String
    var selectedCacheOptionFlow: Int
    fun selectedCacheOption(): Int
    fun saveCacheOption(cacheOption: Int)
    val chartCacheOptionFlow: Flow<Int>
    fun containChartData(instrumentName: String): Boolean
    fun clearChartData()
    /**
     * Chart type and period are kept per instrument name, so each instrument keeps its own chart
     * setup.
     */
    fun getChartType(instrumentName: String): Int
    fun getChartPeriod(instrumentName: String): String
    fun saveChartType(instrumentName: String, type: Int)
    fun saveChartPeriod(instrumentName: String, period: String?)
    fun setDefaultAmount(instrument: String, value: String)
    fun getDefaultAmount(instrument: String): String
    fun setDefaultAmountWithLegacy(instrument: String, value: String)
    fun getDefaultAmountWithLegacy(instrument: String): String
    /**
     * The preferred account is keyed by username, so each login has its own choice.
     */
    fun setPreferredAccount(username: String, value: String)
    fun getPreferredAccount(username: String): String
    var oneClickTrading: Boolean
    var useLotAmount: Boolean
    var slTpValidation: Boolean
    var slTpInPrice: Boolean
    var disableInappMessages: Boolean
    val disableInappMessagesFlow: Flow<Boolean>
    var showOrdersLabels: Boolean
    var showSlAndTpOnChart: Boolean
}
