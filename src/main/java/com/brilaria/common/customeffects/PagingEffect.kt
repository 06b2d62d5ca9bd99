/*
 * Asks for the next page once the list can no longer scroll forward and its last visible item sits
 * at or past the last loaded index.
 */
package com.brilaria.common.customeffects

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun PagingEffect(
    lazyListState: LazyListState,
    totalLoadedItems: Int,
    requestNewItems: () -> Unit
) {
    assert(totalLoadedItems >= 0)
    val canScrollForward = lazyListState.canScrollForward

    LaunchedEffect(canScrollForward) {
        snapshotFlow { canScrollForward }
            .collectLatest { canScrollForward ->
                val lastVisibleItemIndex = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

                // For 20 loaded items, index 19 visible and no forward scroll, it requests; with
                // zero items it never does.
                val shouldRequestNewItems = !canScrollForward && totalLoadedItems != 0 && lastVisibleItemIndex >= (totalLoadedItems - 1)

                if (shouldRequestNewItems) {
                    requestNewItems()
                }
            }
    }
}
