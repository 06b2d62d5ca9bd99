/*
 * Passes new filters to FilterRepository.updateFilters and suspends until it returns. Readers get
 * the filters through GetTransactionHistoryFiltersUseCase, which reads the repository's StateFlow.
 */
package com.brilaria.core.domain.transaction_history.uscase

import com.brilaria.core.domain.transaction_history.model.TransactionHistoryFilters
import com.brilaria.core.domain.transaction_history.repository.FilterRepository

import javax.inject.Inject

class UpdateTransactionHistoryFiltersUseCase @Inject constructor(
    private val filterRepository: FilterRepository
) {
    suspend operator fun invoke(filters: TransactionHistoryFilters) {
        filterRepository.updateFilters(filters)
    }
}
