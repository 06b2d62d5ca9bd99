/*
 * Loads pages one request at a time, passing onRequest the current key and deriving the next key
 * from each returned meta. Loading state goes to onLoadUpdated, items and meta to onSuccess, and
 * failures to onError. The request runs in a stored job so that reset can cancel it and start
 * again from initialKey.
 */
package com.brilaria.core.domain.pagination

import com.brilaria.common.ResultObj
import com.brilaria.common.fold
import com.brilaria.core.domain.pagination.model.PaginationState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class Paginator<Key, Item, Meta>(
    private val initialKey: Key,
    private val onLoadUpdated: (PaginationState) -> Unit,
    private val onRequest: suspend (nextKey: Key) -> ResultObj<PaginatorResult<Item, Meta>, *>,
    private val getNextKey: (nextKey: Key, meta: Meta) -> Key,
    private val onError: (Exception) -> Unit,
    private val onSuccess: (items: List<Item>, meta: Meta) -> Unit
) {
    /**
     * Prevents overlapping loads: a call made while this is true returns without doing anything.
     */
    private var isMakingRequest = false
    private var requestJob: Job? = null

    private var currentKey: Key = initialKey

    /**
     * Load next page of items and update state
     */
    suspend fun loadNextItems() {
        if (isMakingRequest) return
        isMakingRequest = true

        // Comparing with initialKey separates a first-page load (isLoading) from an append
        // (isAppendLoading).
        onLoadUpdated(
            PaginationState(
                isLoading = currentKey == initialKey,
                isAppendLoading = currentKey != initialKey
            )
        )

        var result: ResultObj<PaginatorResult<Item, Meta>, *>? = null
        try {
            // coroutineScope returns only after the launched request job finishes, and keeping
            // that job lets reset cancel the request.
            coroutineScope {
                requestJob = launch {
                    result = onRequest.invoke(currentKey)
                }
            }
            result?.fold(
                onError = { e, _ ->
                    if (e is CancellationException) return@fold

                    onError.invoke(e)
                    onLoadUpdated(PaginationState())
                },
                onSuccess = { paginatorResult ->
                    if (paginatorResult == null) return@fold
                    currentKey = getNextKey(currentKey, paginatorResult.meta)

                    onSuccess.invoke(paginatorResult.items, paginatorResult.meta)
                    onLoadUpdated(PaginationState())
                }
            )
        } finally {
            // This is cleared even when the request throws, so later calls can still load.
            isMakingRequest = false
        }
    }

    /**
     * Only reset all pagination logic without init requests
     */
    fun reset() {
        requestJob?.cancel()
        isMakingRequest = false
        currentKey = initialKey
        onLoadUpdated(PaginationState())
    }

}
