package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

/**
 * Only emits the chart action; it never updates _selectedShowPositions itself.
 */
private suspend fun TradingChartViewModel.emitShowPositions(show: Boolean) {
    // Only notify the chart when the value actually changes
    if (show == _selectedShowPositions.value) return
    _chartAction.emit(TradingChartAction.SetShowPositions(show))
}
