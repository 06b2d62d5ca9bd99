/*
 * Loads one page of balance history from the forex network client and maps it into domain
 * transactions. Each call reads the current locale through the injected function and awaits the
 * session repository's Rx trader-room token before making the request, so the token is fetched
 * again for every page. The response's total item count is stored for callers that page through
 * the results.
 */
package com.brilaria.data.transaction_histotry.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.transaction_history.model.Transaction
import com.brilaria.core.domain.transaction_history.repository.BalanceHistoryRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.toBearer
import com.brilaria.data.transaction_histotry.mapper.BalanceHistoryMapper
import kotlinx.coroutines.rx2.await

internal class BalanceHistoryRepositoryImpl(
    private val forexClient: ForexNetworkClient,
    @LocaleQualifier
    private val locale: () -> String,
    private val balanceHistoryMapper: BalanceHistoryMapper,
    private val sessionRepository: SessionRepository,
) : BalanceHistoryRepository {

    /**
     * Holds the total reported by the most recent call. It is 0 until the first call, and each
     * call overwrites it rather than adding to it.
     */
    override var balanceHistoryCount: Int = 0
        private set

    override suspend fun getBalanceHistory(
        page: Int,
        perPage: Int,
        filterByAccountId: Int?,
        filterByStartCreatedAt: Long?,
        filterByEndCreatedAt: Long?,
        filterByType: String?,
        filterByStatus: String?,
    ): List<Transaction> {
        val balanceHistoryResponse = forexClient.getBalanceHistory(
            locale = locale(),
            token = sessionRepository.getTraderRoomToken().await().token.toBearer(),
            page = page,
            perPage = perPage,
            filterByAccountId = filterByAccountId,
            filterByStartCreatedAt = filterByStartCreatedAt,
            filterByEndCreatedAt = filterByEndCreatedAt,
            filterByType = filterByType,
            filterByStatus = filterByStatus,
        )

        // The count is set before the items are mapped. If mapping throws, the count has already
        // changed, yet no list is returned.
        balanceHistoryCount = balanceHistoryResponse.totalItems

        // The mapped list keeps the server's item order, and each item is converted independently.
        return balanceHistoryResponse.items.map {
            balanceHistoryMapper.balanceHistoryToModel(it)
        }
    }
    
}
