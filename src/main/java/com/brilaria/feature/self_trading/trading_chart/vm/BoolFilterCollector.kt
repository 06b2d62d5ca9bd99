/*
 * Forwards only true values to the downstream collector; each false emission is dropped without
 * reaching it.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import kotlinx.coroutines.flow.FlowCollector

/** Collector фильтра Boolean */
internal class BoolFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(value)
    }
}
