/*
 * Returns the filters StateFlow of FilterRepository as is, without mapping it. The matching write
 * path is UpdateTransactionHistoryFiltersUseCase, which calls updateFilters on the same repository
 * type.
 */
package com.brilaria.core.domain.transaction_history.uscase

import com.brilaria.core.domain.transaction_history.model.TransactionHistoryFilters
import com.brilaria.core.domain.transaction_history.repository.FilterRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class GetTransactionHistoryFiltersUseCase @Inject constructor(
    private val filterRepository: FilterRepository
) {
    operator fun invoke(): StateFlow<TransactionHistoryFilters> {
        return filterRepository.filters
    }
}
