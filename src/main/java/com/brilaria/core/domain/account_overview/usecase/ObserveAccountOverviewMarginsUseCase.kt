/*
 * Turns order updates, tick recalculations and account state changes into a stream of formatted
 * margin-level data for the account overview. Each of the three sources is used as a trigger and
 * is seeded with a first value, so the combined flow emits at once instead of waiting for real
 * events. On every trigger, the latest account state, the cached total profit/loss and the active
 * account's type are read. formatMarginLevelData then picks the threshold pair for that account
 * type.
 */
package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.account.model.AccountState
import com.brilaria.core.domain.account.model.AccountTradeType
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.account_overview.model.AccountOverviewMarginData
import com.brilaria.core.domain.account_overview.model.MarginWrapper
import com.brilaria.core.domain.balance.repository.AccountBalanceCache
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.ticker.TicksManager
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.util.extension.formatWithSpaces

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow

import timber.log.Timber

class ObserveAccountOverviewMarginsUseCase @Inject constructor(
    ordersRepository: OrdersRepository,
    ticksManager: TicksManager,
    private val accountService: AccountService,
    private val accountsRepository: AccountsRepository,
    private val accountBalanceCache: AccountBalanceCache,
    private val tradeFormatter: TradeFormatter,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : AlwaysSuccessFlowUseCase<AccountOverviewMarginData>(dispatcher) {

    /**
     * Account type ids that get the lower thresholds of 50% and 10%.
     */
    private val accountTypesCent = setOf(
        "cent",
        "cent_ndd"
    )
    /**
     * Account type ids that get thresholds of 100% and 20%.
     */
    private val accountTypesOther = setOf(
        "classic",
        "classic_ndd",
        "pro_stp",
        "pro_stp_standard",
        "demo"
    )

    /**
     * Only the fact that order info changed matters, so its value is dropped. After an error, one
     * Unit is still emitted and the flow completes.
     */
    private val ordersRepositoryFlow = ordersRepository.orderInfoData()
        .map { }
        .onStart { emit(Unit) }
        .catch {
            Timber.w("Failed to observe order info data")
            emit(Unit)
        }

    /**
     * Conflate keeps only the newest tick signal while the collector is busy, so bursts of ticks
     * cause one recomputation rather than many.
     */
    private val ticksManagerFlow = ticksManager.observeTickUpdateRecalculation()
        .conflate()
        .onStart { emit(Unit) }
        .catch {
            Timber.w("Failed to ticks update")
            emit(Unit)
        }

    /**
     * Seeding with getAccountState() gives combine a real state at once. On error, the current
     * state is emitted as a last value.
     */
    private val accountsRepositoryFlow = accountsRepository.accountStateData().asFlow()
        .onStart { emit(accountsRepository.getAccountState()) }
        .catch {
            Timber.w("Failed to observe account state data")
            emit(accountsRepository.getAccountState())
        }

    operator fun invoke(): Flow<AccountOverviewMarginData> {
        return execute {
            // combine emits only after every source has emitted once, which the onStart seeds
            // guarantee.
            combine(ordersRepositoryFlow, ticksManagerFlow, accountsRepositoryFlow) { _, _, accState ->
                val pl = accountBalanceCache.totalProfitLoss
                // With no active account, accType is null and the result falls to the else branch.
                val accType = accountsRepository.getActiveAccount()?.let {
                    accountService.getAccountType(it)
                }

                formatMarginLevelData(accState, accType, pl)
            }
        }
    }

    fun formatMarginLevelData(
        accState: AccountState,
        accType: AccountTradeType?,
        pl: Double
    ): AccountOverviewMarginData {
        val equity = tradeFormatter.getEquityWithBonus(accState, pl)
        // Margin level is equity relative to used margin; zero when nothing is used
        val margin = if (accState.usedMargin != 0.0) equity / accState.usedMargin else 0.0
        // For example, equity 1500 over used margin 1000 gives 1.5, then rint(150.0) gives "150%".
        // A margin of exactly 0.0 shows "-".
        val marginFormatted = if (margin == 0.0) "-" else
            Math.rint(100 * margin).toInt().formatWithSpaces() + "%"

        return when {
            // contains(null) is false, so a null type never matches here.
            accountTypesCent.contains(accType?.id) -> {
                AccountOverviewMarginData(
                    MarginWrapper(marginFormatted, margin.toFloat()),
                    MarginWrapper("50%", 0.50f),
                    MarginWrapper("10%", 0.10f)
                )
            }

            accountTypesOther.contains(accType?.id) -> {
                AccountOverviewMarginData(
                    MarginWrapper(marginFormatted, margin.toFloat()),
                    MarginWrapper("100%", 1.00f),
                    MarginWrapper("20%", 0.20f)
                )
            }

            else -> {
                // Unrecognised or missing account types get zeroed placeholder values.
                AccountOverviewMarginData(
                    MarginWrapper("-", 0.00f),
                    MarginWrapper("0%", 0.00f),
                    MarginWrapper("0%", 0.00f)
                )
            }
        }
    }
}
