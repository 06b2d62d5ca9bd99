package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

/**
 * Extension function to emit SaveLayout action.
 */
private suspend fun TradingChartViewModel.emitSaveLayout(action: TradingChartAction.SaveLayout) {
    // The FinishSavingLayout filter drops this action type.
    _chartAction.emit(action)
}
