/*
 * Defines the commands the trading chart can receive: switching chart type or resolution, loading,
 * reloading or resetting chart data, saving a layout, finishing a save for an instrument, and
 * toggling position display.
 */
package com.brilaria.feature.self_trading.trading_chart.model

import com.brilaria.core.domain.chart.model.ChartConstants

sealed class TradingChartAction {
    data class SetChartType(val chartType: ChartConstants.ChartType) : TradingChartAction()
    data class SetResolution(val resolution: ChartConstants.Resolution) : TradingChartAction()
    data object LoadChart : TradingChartAction()
    data object ReloadChart : TradingChartAction()
    data object ResetDataChart : TradingChartAction()
    /**
     * The callback is nullable, so a save can be requested with nothing to run after it.
     */
    data class SaveLayout(val saveCallback: (() -> Unit)?) : TradingChartAction()
    data class FinishSavingLayout(
        val instrument: String,
        val data: String
    ) : TradingChartAction()

    data class SetShowPositions(val showPositions: Boolean) : TradingChartAction()
}
