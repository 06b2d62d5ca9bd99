/*
 * Presents optional chart actions as a flow of finish-save actions, dropping every other action
 * type.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow wrapper that filters FinishSavingLayout actions from the chartAction flow.
 */
class FinishSavingLayoutFilterFlow(
    private val flow: Flow<TradingChartAction?>,
) : Flow<TradingChartAction.FinishSavingLayout?> {
    override suspend fun collect(collector: FlowCollector<TradingChartAction.FinishSavingLayout?>) {
        // Each collect subscribes to the source anew, wrapping that caller's collector in its own
        // filter.
        flow.collect(FinishSavingLayoutFilter(collector))
    }
}
