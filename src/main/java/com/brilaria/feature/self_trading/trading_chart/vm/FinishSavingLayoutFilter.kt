/*
 * Narrows optional chart actions to finish-save ones: nulls and finish-save actions reach the
 * wrapped collector, and every other action is dropped.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that passes on only null values and FinishSavingLayout actions.
 */
class FinishSavingLayoutFilter(
    private val collector: FlowCollector<TradingChartAction.FinishSavingLayout?>,
) : FlowCollector<TradingChartAction?> {
    override suspend fun emit(value: TradingChartAction?) {
        if (value == null || value is TradingChartAction.FinishSavingLayout) {
            // The check above admits only null or that type, so this cast cannot throw.
            collector.emit(value as TradingChartAction.FinishSavingLayout?)
        }
    }
}
