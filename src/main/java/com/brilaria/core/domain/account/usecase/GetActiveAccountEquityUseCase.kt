/*
 * Computes the active account's equity on the IO dispatcher. It passes the repository's account
 * state and the balance cache's total profit/loss to the trade formatter.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.balance.repository.AccountBalanceCache
import com.brilaria.core.domain.trade.TradeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Equity of the active account: balance, total profit/loss of the open orders and credit.
 */
class GetActiveAccountEquityUseCase @Inject constructor(
    private val accountsRepository: AccountsRepository,
    private val accountBalanceCache: AccountBalanceCache,
    private val tradeFormatter: TradeFormatter,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, Double>(dispatcher) {

    /**
     * totalProfitLoss is read as the cache currently holds it; recalculate is not called here, so
     * the result reflects the last recalculation.
     */
    override suspend fun execute(parameters: Unit): Double =
        tradeFormatter.getEquityWithBonus(accountsRepository.getAccountState(), accountBalanceCache.totalProfitLoss)
}
