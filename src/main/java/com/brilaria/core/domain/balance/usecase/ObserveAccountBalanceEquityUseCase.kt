/*
 * Emits an optional snapshot of the account's balance, equity, available funds and sll. A new
 * snapshot is built when order info changes or when the ticks manager signals a recalculation.
 * Order-info values are reduced to Unit, so they act only as a trigger. Each snapshot reads the
 * current account state and the cached total profit/loss. The result is none when either the
 * balance or that profit/loss is invalid.
 */
package com.brilaria.core.domain.balance.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.balance.model.AccountBalanceEquity
import com.brilaria.core.domain.balance.repository.AccountBalanceCache
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.ticker.TicksManager
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class ObserveAccountBalanceEquityUseCase @Inject constructor(
    private val ordersRepository: OrdersRepository,
    private val ticksManager: TicksManager,
    private val accountBalanceCache: AccountBalanceCache,
    private val accountsRepository: AccountsRepository,
    private val tradeFormatter: TradeFormatter,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : AlwaysSuccessFlowUseCase<Optional<AccountBalanceEquity>>(dispatcher) {

    operator fun invoke(): Flow<Optional<AccountBalanceEquity>> = execute {
        // combine emits only after both sources have emitted once, so onStart lets the first tick
        // signal produce a result without waiting for order info. conflate drops tick signals that
        // pile up while a snapshot is being computed.
        combine(
            ordersRepository.orderInfoData()
                .map { }
                .onStart { emit(Unit) }
                .catch {
                    // After an error the order-info flow completes with one Unit, and from then on
                    // only tick signals drive updates.
                    Timber.w("Failed to observe order info data")
                    emit(Unit)
                },

            ticksManager.observeTickUpdateRecalculation()
                .conflate()

        ) { _, _ ->
            val account = accountsRepository.getAccountState()

            // This can produce an invalid value
            val rawTotalPnl = accountBalanceCache.totalProfitLoss
            val balance = account.balance
            val totalPnl = rawTotalPnl.takeIf { !tradeFormatter.isInvalidValue(it) }
            // When the profit/loss is invalid, totalPnl is null and available funds fall back to
            // 0.0.
            val availableFunds = totalPnl?.let { tradeFormatter.getAvailableFunds(account, it) }?: 0.0
            val sll = account.sll

            val shouldShowEquity = !tradeFormatter.isInvalidValue(balance) &&
                    !tradeFormatter.isInvalidValue(rawTotalPnl)

            if(shouldShowEquity) {
                // rawTotalPnl is safe to use here because shouldShowEquity has already rejected
                // invalid values.
                val equity = tradeFormatter.getEquityWithBonus(account, rawTotalPnl)

                Optional.of(
                    AccountBalanceEquity(
                        balance = balance,
                        equity = equity,
                        availableFunds = availableFunds,
                        sll = sll
                    )
                )
            } else {
                Optional.none()
            }
        }
    }

}
