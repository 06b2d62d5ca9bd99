/*
 * Fetches one page of transfers from the forex network client and maps each network transfer to a
 * domain Transaction. The request carries the current locale and a bearer token awaited from the
 * session repository on every call. The response's totalItems is kept in mutable state, so
 * getTransferCount reports the value from the latest successful getTransfers and 0 before any
 * call.
 */
package com.brilaria.data.transaction_histotry.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.transaction_history.model.Transaction
import com.brilaria.core.domain.transaction_history.repository.TransfersRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.toBearer
import com.brilaria.data.transaction_histotry.mapper.TransactionDataMapper
import kotlinx.coroutines.rx2.await

internal class TransfersRepositoryImpl(
    private val forexClient: ForexNetworkClient,
    @LocaleQualifier private val locale: () -> String,
    private val transactionMapper: TransactionDataMapper,
    private val sessionRepository: SessionRepository,
) : TransfersRepository {

    /**
     * Overwritten only after a response arrives, so a failed token lookup or request leaves the
     * previous count in place.
     */
    private var transferCount: Int = 0

    override suspend fun getTransfers(
        page: Int,
        perPage: Int,
        filterByAccountId: Int?,
        filterByStartCreatedAt: Long?,
        filterByEndCreatedAt: Long?,
        filterByType: String?,
        filterByStatus: String?
    ): List<Transaction> = forexClient.getTransfers(
        locale = locale(),
        token = sessionRepository.getTraderRoomToken().await()
            .token.toBearer(),
        page = page,
        perPage = perPage,
        filterByAccountId = filterByAccountId,
        filterByStartCreatedAt = filterByStartCreatedAt,
        filterByEndCreatedAt = filterByEndCreatedAt,
        filterByType = filterByType,
        filterByStatus = filterByStatus
    ).run {
        // Recorded before mapping; it comes from the response rather than the size of the mapped
        // list.
        transferCount = totalItems
        transfers.map { transfer ->
            transactionMapper.transferDataToModel(transfer)
        }
    }

    /**
     * Only reads the stored value and makes no network call.
     */
    override fun getTransferCount(): Int = transferCount
}
