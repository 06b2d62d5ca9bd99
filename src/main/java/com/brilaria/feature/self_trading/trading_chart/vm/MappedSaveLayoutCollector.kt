/*
 * Adapts a collector of SaveLayout actions so that it accepts bare callbacks, wrapping each
 * received callback in a SaveLayout action before passing it downstream.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

import kotlinx.coroutines.flow.FlowCollector

internal class MappedSaveLayoutCollector(
    private val downstream: FlowCollector<TradingChartAction.SaveLayout>,
) : FlowCollector<() -> Unit> {
    override suspend fun emit(value: () -> Unit) {
        downstream.emit(TradingChartAction.SaveLayout(value))
    }
}
