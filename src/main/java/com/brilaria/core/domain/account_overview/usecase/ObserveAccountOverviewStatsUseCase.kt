/*
 * Builds a stream of formatted account overview stats by combining a tick recalculation signal
 * with account state updates. Each time either source emits, it reads the active account and the
 * cached total profit/loss, then turns them into display strings. Both sources emit a value on
 * start so the first stats appear at once. If a source fails, it emits one fallback value instead
 * of failing the whole stream.
 */
package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.model.AccountState
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.account_overview.model.AccountOverviewStatsData
import com.brilaria.core.domain.balance.formatter.BalanceFormatter
import com.brilaria.core.domain.balance.repository.AccountBalanceCache
import com.brilaria.core.domain.ticker.TicksManager
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.designsystem.util.tryToDisplayAsInt

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow

import timber.log.Timber

class ObserveAccountOverviewStatsUseCase @Inject constructor(
    private val accountsRepository: AccountsRepository,
    private val accountBalanceCache: AccountBalanceCache,
    private val balanceFormatter: BalanceFormatter,
    private val ticksManager: TicksManager,
    private val trade: TradeFormatter,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<AccountOverviewStatsData>(dispatcher) {

    operator fun invoke(): Flow<AccountOverviewStatsData> = execute {
        // combine emits only once both sources have produced a value. The tick value is ignored
        // and acts only as a trigger to recompute.
        combine(
            ticksManager.observeTickUpdateRecalculation()
                .conflate()
                .onStart { emit(Unit) }
                .catch {
                    // After this fallback the tick source completes, and combine keeps its last
                    // value while account state updates still drive recomputation.
                    Timber.w("Failed to ticks update")
                    emit(Unit)
                },
            accountsRepository
                .accountStateData()
                .asFlow()
                .onStart { emit(accountsRepository.getAccountState()) }
                .catch {
                    Timber.w("Failed to observe account state data")
                    // The fallback is a one-off snapshot of the current state, after which this
                    // source completes.
                    emit(accountsRepository.getAccountState())
                },
        ) { _, accState ->
            val activeAcc = accountsRepository.getActiveAccount()
            val pl = accountBalanceCache.totalProfitLoss
            // "?" is the placeholder when there is no active account or the formatter returns
            // null.
            val invalidValue = if (activeAcc != null) {
                balanceFormatter.getFormattedInvalidValue(activeAcc) ?: "?"
            } else "?"

            formattedStatsData(accState, activeAcc, pl, invalidValue)
        }
    }

    private fun formattedStatsData(
        accState: AccountState,
        activeAcc: Account?,
        pl: Double,
        invalidValue: String,
    ): AccountOverviewStatsData {
        // An invalid profit/loss yields 0.0 funds, and its formatted text falls back to
        // invalidValue.
        val availableFunds = with(trade) {
            if (isInvalidValue(pl)) 0.0 else getAvailableFunds(accState, pl)
        }
        val availableFundsFormatted = with(trade) {
            if (isInvalidValue(pl)) {
                invalidValue
            } else {
                appendCurrencySymbol(activeAcc, availableFunds) ?: invalidValue
            }
        }
        val marginUsed = trade.appendCurrencySymbol(activeAcc, accState.usedMargin)
        val balance = trade.appendCurrencySymbol(activeAcc, accState.balance)
        // The coefficient is scaled and truncated, so 0.5 gives 50, shown as "1:50", and 0.333
        // gives 33.
        val leverage = (accState.customLeverageCoef * 100).toInt()

        val equityStopLoss = with(trade) {
            if (isInvalidValue(accState.sll)) {
                invalidValue
            } else {
                appendCurrencySymbol(activeAcc, accState.sll)
            }
        }
        // The raw value uses "0" rather than the placeholder text when the stop-loss level is
        // invalid.
        val equityStopLossValue = with(trade) {
            if (isInvalidValue(accState.sll)) {
                "0"
            } else {
                accState.sll.tryToDisplayAsInt()
            }
        }

        val credit = trade.appendCurrencySymbol(activeAcc, accState.crb)

        // The last field is null when there is no active account or it has no insert date.
        return AccountOverviewStatsData(
            availableFundsFormatted,
            marginUsed,
            balance,
            accState.balance,
            equityStopLoss,
            equityStopLossValue,
            "1:$leverage",
            credit,
            activeAcc?.insertDate?.let { getDemoArchiveTime(it).toString() },
        )
    }

    // Days left until 90 days after the account's insert date, never below zero.
    private fun getDemoArchiveTime(insertDate: String): Int {
        val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        // insertDate must carry an offset in ISO form, or parsing throws, and nothing here catches
        // it.
        val targetDate = OffsetDateTime.parse(insertDate, formatter).plusDays(90)
        val today = OffsetDateTime.now()

        // Each date is taken in its own offset. An insert 10 days ago gives 80, and one 100 days
        // ago gives -10, which is raised to 0.
        val daysBetween = ChronoUnit.DAYS.between(today.toLocalDate(), targetDate.toLocalDate())
        return daysBetween.toInt().coerceAtLeast(0)
    }
}
