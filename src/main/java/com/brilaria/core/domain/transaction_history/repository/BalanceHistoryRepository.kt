/*
 * Fetches one filtered page of balance history. All five filters are nullable, and the total count
 * is exposed separately for the paging check.
 */
package com.brilaria.core.domain.transaction_history.repository

import com.brilaria.core.domain.transaction_history.model.Transaction

interface BalanceHistoryRepository {

    suspend fun getBalanceHistory(
        page: Int,
        perPage: Int,
        filterByAccountId: Int?,
        filterByStartCreatedAt: Long?,
        filterByEndCreatedAt: Long?,
        filterByType: String?,
        filterByStatus: String?
    ): List<Transaction>

    val balanceHistoryCount: Int
}
