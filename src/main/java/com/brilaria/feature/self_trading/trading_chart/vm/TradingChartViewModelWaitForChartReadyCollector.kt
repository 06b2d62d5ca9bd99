/*
 * Forwards only true values downstream and drops every false one, so the receiving collector sees
 * only ready signals.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import kotlinx.coroutines.flow.FlowCollector

internal class TradingChartViewModelWaitForChartReadyCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(value)
    }
}
