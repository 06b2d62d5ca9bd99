/*
 * Calls the view model's onClear once for every Unit value emitted into it.
 */
package com.brilaria.feature.copy_trading.leaders.filters

import kotlinx.coroutines.flow.FlowCollector

internal class OnClearCollector(
    private val model: FilterViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        model.onClear()
    }

}
