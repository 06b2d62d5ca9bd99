package com.brilaria.feature.self_trading.trading_chart.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom collector that resets data when connected state emits true.
 */
private class ResetOnConnection(
    private val viewModel: TradingChartViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False is ignored; every true, repeats included, calls resetData again.
        if (value) {
            viewModel.resetData()
        }
    }
}
