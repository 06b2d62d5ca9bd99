/*
 * Wraps a Boolean flow so that each collection runs it through FilterFalseCollector and delivers
 * only false values.
 */
package com.brilaria.feature.orders.components

import kotlinx.coroutines.flow.Flow

private class FalseOnlyFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        upstream.collect(FilterFalseCollector(collector))
    }
}
