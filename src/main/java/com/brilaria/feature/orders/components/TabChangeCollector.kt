/*
 * Adapts an Int callback into a flow collector, calling it with every emitted value.
 */
package com.brilaria.feature.orders.components

import kotlinx.coroutines.flow.FlowCollector

private class TabChangeCollector(
    private val onTabChanged: (Int) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = onTabChanged(value)
}
