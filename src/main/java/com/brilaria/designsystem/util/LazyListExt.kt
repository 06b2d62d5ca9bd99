package com.brilaria.designsystem.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import timber.log.Timber

/**
 * Like items(), but a key that fails to compute is logged with [source] and replaced by the row's
 * index instead of crashing the list.
 */
fun <T> LazyListScope.itemsSafe(
    items: List<T>,
    source: String,
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) {
    itemsSafe(
        count = items.size,
        source = source,
        key = key?.let { itemKey -> { index: Int -> itemKey(items[index]) } },
    ) { index ->
        itemContent(items[index])
    }
}

/** Index-based form of [itemsSafe]. */
fun LazyListScope.itemsSafe(
    count: Int,
    source: String,
    key: ((index: Int) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
) {
    items(
        count = count,
        key = key?.let { indexKey ->
            { index: Int ->
                runCatching { indexKey(index) }.getOrElse { error ->
                    Timber.w(error, "itemsSafe key failed in %s at %d", source, index)
                    index
                }
            }
        },
    ) { index ->
        itemContent(index)
    }
}
