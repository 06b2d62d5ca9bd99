package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.core.domain.chart.model.ChartConstants
import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

/**
 * Эмитит изменение типа графика
 *
 * @param type - новый тип графика
 */
internal suspend fun TradingChartViewModel.emitChartType(type: ChartConstants.ChartType) {
    // Compared by reference: no SetChartType action is emitted when the type is already selected.
    if (type === _selectedChartType.value) return

    _chartAction.emit(TradingChartAction.SetChartType(type))
}
