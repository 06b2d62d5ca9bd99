/*
 * Fetches one filtered page of transfers with the same parameters as balance history. The total
 * count comes from a plain, non-suspending getter.
 */
package com.brilaria.core.domain.transaction_history.repository

import com.brilaria.core.domain.transaction_history.model.Transaction

interface TransfersRepository {

    suspend fun getTransfers(
        page: Int,
        perPage: Int,
        filterByAccountId: Int?,
        filterByStartCreatedAt: Long?,
        filterByEndCreatedAt: Long?,
        filterByType: String?,
        filterByStatus: String?
    ): List<Transaction>

    fun getTransferCount(): Int
}
