/*
 * Builds a stream of account header data (account name, formatted equity and profit/loss) that is
 * rebuilt whenever order info, tick recalculations or account state change. Each of the three
 * source flows emits a value on start and another after an error, so combine can produce a first
 * header without waiting for every source. Each rebuild reads the cached total profit/loss and the
 * active account, then formats with the injected locale. The flow is handed to the base class
 * together with the IO dispatcher.
 */
package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.account_overview.model.AccountOverviewHeaderData
import com.brilaria.core.domain.balance.formatter.BalanceEquityFormatter
import com.brilaria.core.domain.balance.repository.AccountBalanceCache
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.ticker.TicksManager
import com.brilaria.core.domain.trade.TradeFormatter

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow

import timber.log.Timber

class ObserveAccountHeaderUseCase
    @Inject
    constructor(
        ordersRepository: OrdersRepository,
        ticksManager: TicksManager,
        private val accountsRepository: AccountsRepository,
        private val accountBalanceCache: AccountBalanceCache,
        private val tradeFormatter: TradeFormatter,
        private val balanceEquityFormatter: BalanceEquityFormatter,
        @LocaleQualifier private val locale: () -> String,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ) : AlwaysSuccessFlowUseCase<AccountOverviewHeaderData>(dispatcher) {
        // The order data itself is dropped by map; only the fact of a change triggers a rebuild.
        // After an error this flow logs, emits one Unit and completes, and combine keeps using its
        // last value.
        private val ordersRepositoryFlow =
            ordersRepository.orderInfoData()
                .map{}
                .onStart { emit(Unit) }
                .catch {
                    Timber.w("Failed to observe order info data")
                    emit(Unit)
                }

        // conflate drops tick signals that arrive while a rebuild is still running, so only the
        // latest one triggers the next rebuild.
        private val ticksManagerFlow =
            ticksManager.observeTickUpdateRecalculation()
                .conflate()
                .onStart { emit(Unit) }
                .catch {
                    Timber.w("Failed to ticks update")
                    emit(Unit)
                }

        // The current state is emitted before any pushed update so the header shows at once, and
        // it is read again on failure.
        private val accountsRepositoryFlow =
            accountsRepository.accountStateData()
                .asFlow()
                .onStart {
                    emit(accountsRepository.getAccountState())
                }
                .catch {
                    Timber.w("Failed to observe account state data")
                    emit(accountsRepository.getAccountState())
                }

        operator fun invoke() =
            execute {
                combine(
                    ordersRepositoryFlow,
                    ticksManagerFlow,
                    accountsRepositoryFlow
                ) { _, _, accState ->
                    val pl = accountBalanceCache.totalProfitLoss
                    val activeAcc = accountsRepository.getActiveAccount()
                    val cSymbol = tradeFormatter.getCurrencySymbol(activeAcc)
                    // With a currency symbol of "$" this gives "$ ?", the fallback text passed to
                    // profit/loss formatting.
                    val invalidValue = "$cSymbol ?"
                    // accState!! throws when the state is null, which fails this emission.
                    val equityData: String =
                        balanceEquityFormatter.formatEquityData(accState!!, activeAcc, pl)
                    val plData =
                        balanceEquityFormatter.formatProfitLossData(
                                accState,
                                activeAcc,
                                pl,
                                locale(),
                                invalidValue,
                        )
                    // A null or blank name falls back to userAccountId, and then to an empty
                    // string.
                    val accountName: String =
                        activeAcc?.name
                            ?.takeIf { it.isNotBlank() }
                            ?: activeAcc?.userAccountId
                                ?.takeIf { it.isNotBlank() }
                            ?: ""
                    AccountOverviewHeaderData(accountName, equityData, plData)
                }
            }
    }
