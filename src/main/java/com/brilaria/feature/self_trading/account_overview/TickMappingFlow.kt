/*
 * On each collect, collects upstream through a TickMappingCollector, so every emitted set gets its
 * latest ticks and order-map sorting, with unknown names last, before reaching the collector.
 */
package com.brilaria.feature.self_trading.account_overview

import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TickMappingFlow(
    private val upstream: Flow<Set<InstrumentItem>>,
    private val viewModel: AccountOverviewViewModel
) : Flow<Set<InstrumentItem>> {
    override suspend fun collect(collector: FlowCollector<Set<InstrumentItem>>) {
        upstream.collect(TickMappingCollector(collector, viewModel))
    }
}
