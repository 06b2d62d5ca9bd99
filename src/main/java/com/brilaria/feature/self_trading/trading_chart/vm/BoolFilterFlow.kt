/*
 * Filters Boolean values lazily: each collect wraps the given collector in BoolFilterCollector,
 * then collects upstream through it, so only true values get through.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow-обёртка для фильтра Boolean */
internal class BoolFilterFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BoolFilterCollector(collector))
    }
}
