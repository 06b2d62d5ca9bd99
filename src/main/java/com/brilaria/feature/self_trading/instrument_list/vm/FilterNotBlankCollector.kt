package com.brilaria.feature.self_trading.instrument_list.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector wrapper that filters out blank strings before passing to the target collector.
 *
 * @param collector The downstream collector.
 */
class FilterNotBlankCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Blank means empty or whitespace only, so "  " is dropped while " a " passes unchanged.
        if (!value.isBlank()) {
            collector.emit(value)
        }
    }
}
