package com.brilaria.feature.self_trading.instrument_list.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom Flow implementation that filters out blank strings.
 *
 * @see Flow
 * @see FilterNotBlankCollector
 */
class NotBlankStringFlow(
    private val source: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call wraps the given collector in a new filter and collects the source
        // again.
        source.collect(FilterNotBlankCollector(collector))
    }

}
