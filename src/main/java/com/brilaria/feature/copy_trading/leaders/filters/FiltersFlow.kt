/*
 * Turns a flow of filter states into a flow of their filters by wrapping each downstream collector
 * in FiltersMapCollector.
 */
package com.brilaria.feature.copy_trading.leaders.filters

import com.brilaria.core.domain.filters.model.Filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FiltersFlow(
    private val source: Flow<FilterViewModel.FilterState>
) : Flow<Filters> {

    override suspend fun collect(collector: FlowCollector<Filters>) {
        source.collect(
            collector = FiltersMapCollector(collector = collector),
        )
    }
}
