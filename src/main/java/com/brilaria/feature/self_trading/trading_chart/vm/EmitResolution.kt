/*
 * Sends a resolution change to the chart only when it differs from the currently selected
 * timeframe.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.core.domain.chart.model.ChartConstants
import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

/**
 * Эмитит изменение разрешения графика
 *
 * @param newResolution - новое разрешение
 */
internal suspend fun TradingChartViewModel.emitResolution(newResolution: ChartConstants.Resolution) {
    // This is a reference comparison, so the same instance returns early and emits no
    // SetResolution action.
    if (newResolution === _selectedTimeframe.value) return

    _chartAction.emit(TradingChartAction.SetResolution(newResolution))
}
