/*
 * Passes a finished layout-save action, unchanged, into the view model's chart action stream from
 * a coroutine.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

/**
 * Extension function to emit FinishSavingLayout action.
 */
private suspend fun TradingChartViewModel.emitFinishSavingLayout(action: TradingChartAction.FinishSavingLayout) {
    _chartAction.emit(action)
}
