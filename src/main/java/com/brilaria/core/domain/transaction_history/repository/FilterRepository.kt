/*
 * Holds the current history filters as a read-only StateFlow; changes go through the suspending
 * updateFilters.
 */
package com.brilaria.core.domain.transaction_history.repository

import com.brilaria.core.domain.transaction_history.model.TransactionHistoryFilters

import kotlinx.coroutines.flow.StateFlow

interface FilterRepository {
    val filters: StateFlow<TransactionHistoryFilters>
    suspend fun updateFilters(filters: TransactionHistoryFilters)
}
