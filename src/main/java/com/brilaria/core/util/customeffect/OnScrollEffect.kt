/*
 * Reports scroll position once scrolling stays quiet for the debounce time, passing the first
 * visible item index and the percentage of items reached. A coroutine debounces scroll starts, and
 * a shared flag marks a pending report so disposal can flush it.
 */
package com.brilaria.core.util.customeffect

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
fun OnScrollEffect(
    listState: LazyListState,
    onScroll: (Int, Int) -> Unit,
    debounceTimeMillis: Long = 3000,
) {
    val scope = rememberCoroutineScope()
    var scrolled by remember {
        mutableStateOf(false)
    }

    DisposableEffect(Unit) {
        scope.launch {
            snapshotFlow { listState.isScrollInProgress }
                .filter { it }
                .debounce {
                    scrolled = true
                    debounceTimeMillis
                }
                .collectLatest {
                    // Cleared before the callback so disposal does not report the same scroll
                    // twice.
                    scrolled = false
                    onScroll(listState.firstVisibleItemIndex, listState.scrollPercentage)
                }
        }

        // Report a pending scroll that the debounce has not delivered yet
        onDispose {
            if (scrolled) {
                onScroll(listState.firstVisibleItemIndex, listState.scrollPercentage)
            }
        }
    }
}



private val LazyListState.scrollPercentage: Int
    get() {
        val totalItems = layoutInfo.totalItemsCount
        val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

        // With 20 items and index 4 last visible, this gives (4 + 1) * 100 / 20 = 25; an empty
        // list yields 0 rather than dividing by zero.
        return if (totalItems != 0) {
            ((lastVisibleItem + 1) * 100 / totalItems).coerceIn(0, 100)
        } else {
            0
        }
    }
