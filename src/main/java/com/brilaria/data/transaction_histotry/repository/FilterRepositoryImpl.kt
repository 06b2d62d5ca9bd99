/*
 * Keeps the current transaction-history filters in memory as a state flow, starting from default
 * TransactionHistoryFilters.
 */
package com.brilaria.data.transaction_histotry.repository

import com.brilaria.core.domain.transaction_history.model.TransactionHistoryFilters
import com.brilaria.core.domain.transaction_history.repository.FilterRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class FilterRepositoryImpl : FilterRepository {

    private val _filters = MutableStateFlow(TransactionHistoryFilters())

    /**
     * Read-only view of the filters; a new collector receives the latest value first.
     */
    override val filters: StateFlow<TransactionHistoryFilters>
        get() = _filters.asStateFlow()

    override suspend fun updateFilters(filters: TransactionHistoryFilters) {
        // A StateFlow skips a value equal to its current one, so resending equal filters notifies
        // no collector.
        _filters.emit(value = filters)
    }
}
