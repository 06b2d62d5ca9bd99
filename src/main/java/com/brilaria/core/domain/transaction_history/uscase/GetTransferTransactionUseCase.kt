/*
 * Fetches one page of transfers filtered by the TransactionParams query, after renaming one status
 * value. It attaches paging metadata derived from the caller's current list size and the total
 * transfer count.
 */
package com.brilaria.core.domain.transaction_history.uscase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.Meta
import com.brilaria.core.domain.transaction_history.model.Transaction
import com.brilaria.core.domain.transaction_history.model.TransactionParams
import com.brilaria.core.domain.transaction_history.repository.TransfersRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetTransferTransactionUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val transfersRepository: TransfersRepository
) :
    UseCase<TransactionParams, PaginatorResult<Transaction, Meta>>(dispatcher) {

    companion object {
        /**
         * Page size the load-more check subtracts from the total; it does not follow
         * parameters.perPage.
         */
        const val TRANSACTION_LIMIT = 20
    }

    override suspend fun execute(parameters: TransactionParams): PaginatorResult<Transaction, Meta> {
        // The status filter "completed" is sent as "success"; any other value, null included,
        // passes unchanged.
        val status = if (parameters.query.filterByStatus == "completed") {
            "success"
        } else {
            parameters.query.filterByStatus
        }

        val transactionList = transfersRepository.getTransfers(
            parameters.page,
            parameters.perPage,
            parameters.query.filterByAccountId,
            parameters.query.filterByStartCreatedAt,
            parameters.query.filterByEndCreatedAt,
            parameters.query.filterByType,
            status
        )

        return PaginatorResult(
            items = transactionList,
            meta = Meta(
                totalCount = (parameters.currentListSize + transactionList.count()),
                canLoadMore = (parameters.currentListSize >= transfersRepository.getTransferCount() - TRANSACTION_LIMIT).not()
            )
        )
    }
}
