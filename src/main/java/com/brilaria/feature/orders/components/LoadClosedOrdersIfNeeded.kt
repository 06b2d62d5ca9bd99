/*
 * Calls the closed-order loader only when the given state currently reads true; otherwise does
 * nothing.
 */
package com.brilaria.feature.orders.components

import androidx.compose.runtime.State

internal suspend fun loadClosedOrdersIfNeeded(
    loadClosedOrderList: () -> Unit,
    shouldLoadMore: State<Boolean>,
) {
    if (shouldLoadMore.value) loadClosedOrderList()
}
