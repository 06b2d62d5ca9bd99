/*
 * Emits one null into a collector of optional finish-save actions, suspending until that collector
 * returns.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

import kotlinx.coroutines.flow.FlowCollector

/**
 * Extension function to emit null.
 */
private suspend fun FlowCollector<TradingChartAction.FinishSavingLayout?>.emitNullOnStart() {
    emit(null)
}
