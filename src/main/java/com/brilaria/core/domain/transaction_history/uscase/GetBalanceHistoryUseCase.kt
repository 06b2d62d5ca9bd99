/*
 * Fetches one page of balance history using the query filters from TransactionParams. It wraps the
 * page with paging metadata built from the caller's current list size and the repository's total
 * count.
 */
package com.brilaria.core.domain.transaction_history.uscase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.Meta
import com.brilaria.core.domain.transaction_history.model.Transaction
import com.brilaria.core.domain.transaction_history.model.TransactionParams
import com.brilaria.core.domain.transaction_history.repository.BalanceHistoryRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetBalanceHistoryUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val balanceHistoryRepository: BalanceHistoryRepository
) :
    UseCase<TransactionParams, PaginatorResult<Transaction, Meta>>(dispatcher) {

    companion object {
        /**
         * Fixed page size assumed by the load-more check; it does not follow parameters.perPage.
         */
        const val TRANSACTION_LIMIT = 20
    }

    override suspend fun execute(parameters: TransactionParams): PaginatorResult<Transaction, Meta> {

        val transactionList = balanceHistoryRepository.getBalanceHistory(
            parameters.page,
            parameters.perPage,
            parameters.query.filterByAccountId,
            parameters.query.filterByStartCreatedAt,
            parameters.query.filterByEndCreatedAt,
            parameters.query.filterByType,
            parameters.query.filterByStatus
        )

        return PaginatorResult(
            items = transactionList,
            meta = Meta(
                totalCount = (parameters.currentListSize + transactionList.count()),
                canLoadMore = (parameters.currentListSize >= balanceHistoryRepository.balanceHistoryCount - TRANSACTION_LIMIT).not()
            )
        )
    }
}
