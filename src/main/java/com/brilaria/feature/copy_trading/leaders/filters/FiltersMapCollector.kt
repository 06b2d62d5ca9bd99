/*
 * Forwards each received filter state's filters to the wrapped collector, so every state emission
 * becomes one filters emission downstream.
 */
package com.brilaria.feature.copy_trading.leaders.filters

import com.brilaria.core.domain.filters.model.Filters

import kotlinx.coroutines.flow.FlowCollector

class FiltersMapCollector(
    private val collector: FlowCollector<Filters>
) : FlowCollector<FilterViewModel.FilterState> {

    override suspend fun emit(value: FilterViewModel.FilterState) {
        collector.emit(value = value.filters)
    }
}
