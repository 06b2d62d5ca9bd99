/*
 * Turns each incoming string pair into one finish-save action for the wrapped collector.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps instrument/data pairs to FinishSavingLayout actions.
 */
class MappedFinishSavingLayoutCollector(
    private val collector: FlowCollector<TradingChartAction.FinishSavingLayout>,
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        // Nothing is filtered or checked here: every pair, even one holding empty strings, yields
        // an action.
        collector.emit(
            TradingChartAction.FinishSavingLayout(
                value.first,
                value.second,
            ),
        )
    }
}
