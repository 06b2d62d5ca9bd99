/*
 * Presents a flow of string pairs as finish-save actions, one per pair, in source order.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow implementation that converts instrument/data pairs into
 * TradingChartAction.FinishSavingLayout.
 */
class MappedFinishSavingLayoutFlow(
    private val flow: Flow<Pair<String, String>>,
) : Flow<TradingChartAction.FinishSavingLayout> {
    override suspend fun collect(collector: FlowCollector<TradingChartAction.FinishSavingLayout>) {
        // Each collect subscribes to the source anew, wrapping the caller's collector in a mapping
        // collector.
        flow.collect(MappedFinishSavingLayoutCollector(collector))
    }
}
