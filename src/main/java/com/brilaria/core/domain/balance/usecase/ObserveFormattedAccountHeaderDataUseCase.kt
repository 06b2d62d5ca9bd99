/*
 * Builds a live stream of account-header data: the display name, the account type, formatted
 * equity and profit/loss, and a verification banner state. Five flows feed one combine step. The
 * order and tick flows only signal that a recompute is due; the actual balances come from the
 * balance cache and the repositories at the moment of each recompute. Flows that have a fallback
 * are seeded with an initial emission, and on error they log and emit a fallback, so the combined
 * header is not held back by them. The work runs through the base use case on the injected IO
 * dispatcher.
 */
package com.brilaria.core.domain.balance.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.common.fold
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.account.model.AccountVerificationProvider
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.account.usecase.GetCurrentAccountVerificationProviderUseCase
import com.brilaria.core.domain.balance.formatter.BalanceEquityFormatter
import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.balance.model.FormattedAccountHeaderData
import com.brilaria.core.domain.balance.repository.AccountBalanceCache
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.ticker.TicksManager
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase
import com.brilaria.core.domain.user.usecase.PersonalDataState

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

class ObserveFormattedAccountHeaderDataUseCase @Inject constructor(
    private val ordersRepository: OrdersRepository,
    private val accountsRepository: AccountsRepository,
    private val accountBalanceCache: AccountBalanceCache,
    private val ticksManager: TicksManager,
    private val accountService: AccountService,
    private val balanceEquityFormatter: BalanceEquityFormatter,
    private val sessionRepository: SessionRepository,
    private val getCurrentAccountVerificationProviderUseCase: GetCurrentAccountVerificationProviderUseCase,
    private val tradeFormatter: TradeFormatter,
    private val getPersonalDataStateUseCase: GetPersonalDataStateUseCase,
    @param:LocaleQualifier
    private val locale: () -> String,
    @param:IoDispatcher dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<FormattedAccountHeaderData>(dispatcher) {

    /**
     * Each call builds a new set of upstream flows inside execute.
     */
    operator fun invoke(): Flow<FormattedAccountHeaderData> = execute {
        // Order data is reduced to Unit because only the fact of a change matters. The emission on
        // start lets combine produce a value before the first order update arrives.
        val ordersDataFlow = ordersRepository.orderInfoData()
            .map { Unit }
            .onStart { emit(Unit) }
            .catch {
                // After an error the upstream has completed, so this one Unit keeps combine
                // supplied. Later order changes no longer trigger a recompute.
                Timber.w("Failed to observe order info data")
                emit(Unit)
            }

        // The reactive stream is turned into a Flow and seeded with the current snapshot, so the
        // header can render before the first pushed state. On failure the same snapshot is
        // emitted.
        val accountFlow = accountsRepository.accountStateData()
            .asFlow()
            .onStart { emit(accountsRepository.getAccountState()) }
            .catch {
                Timber.w("Failed to observe account state data")
                emit(accountsRepository.getAccountState())
            }

        // combine emits only once all five sources have emitted. The session and personal-data
        // flows have no seed or catch, so the header waits for both.
        combine(
            // Изменения ордеров
            ordersDataFlow,
            // Пересчёт по тикам
            ticksManager.observeTickUpdateRecalculation()
                .conflate()
                .onStart { emit(Unit) }
                .catch {
                    // Ticks are conflated, so a slow recompute skips intermediate ticks and
                    // handles only the latest. Errors fall back to a single Unit, as the order
                    // flow does.
                    Timber.w("Failed to ticks update")
                    emit(Unit)
                },
            // Состояние счета
            accountFlow,
            // Пользователь и необходимость KYC
            sessionRepository.observeSession()
                .asFlow()
                .map {
                    // The KYC flag is true if either the documents or the questionnaire is
                    // required. A null session gives a null user and false.
                    val session = it.session
                    session?.user to
                            (session?.user?.isKycDocuments == true || session?.user?.isKycQuestionnaire == true)
                },
            // Статус персональных данных
            getPersonalDataStateUseCase(),
        ) { _, _, accountState, sessionInfo, personalDataState ->
            val (user, isKycNeeded) = sessionInfo

            // Read here rather than from the flow values, so every tick or order trigger picks up
            // the latest cached total.
            val totalPL = accountBalanceCache.totalProfitLoss
            val account = accountsRepository.getActiveAccount()

            val currencySymbol = tradeFormatter.getCurrencySymbol()
            // With a currency symbol of "$" this gives "$ ?", which the profit/loss formatter
            // receives as its placeholder.
            val invalidValue = "$currencySymbol ?"

            val equityData = balanceEquityFormatter.formatEquityData(
                accState = accountState!!,
                activeAcc = account,
                pl = totalPL
            )

            val profitLossData = balanceEquityFormatter.formatProfitLossData(
                accState = accountState,
                activeAcc = account,
                pl = totalPL,
                locale = locale(),
                invalidValue = invalidValue
            )

            val accountTypeText = accountService.activeAccount()
                ?.let { accountService.getAccountType(it.serverType) }

            // DEFAULT remains unless fold runs the lambda with a provider.
            var verificationProvider = AccountVerificationProvider.DEFAULT
            getCurrentAccountVerificationProviderUseCase(Unit)
                .fold { verificationProvider = it }

            val isVerified = user?.isVerified ?: false
            val isReverification = user?.isReverification ?: false

            // The first matching branch wins. Missing personal data overrides everything. A SumSub
            // user who is not verified gets SUMSUB_VERIFICATION even when isReverification is set.
            // A verified non-SumSub user with isReverification false and KYC needed gets
            // KYC_VERIFICATION.
            val verificationState = when {
                // 1. Данные профиля не заполнены
                personalDataState != PersonalDataState.HAS_PERSONAL_DATA -> {
                    AccountBannerVerificationState.PERSONAL_DATA_VERIFICATION
                }

                // 2. Сервис верификации — SumSub
                verificationProvider.isSumSub -> {
                    if (isVerified) {
                        // Проверка завершена
                        AccountBannerVerificationState.VERIFIED
                    } else {
                        // Аккаунт еще не подтвержден
                        AccountBannerVerificationState.SUMSUB_VERIFICATION
                    }
                }

                // 3. Требуется переверификация
                isReverification -> {
                    AccountBannerVerificationState.ACCOUNT_REVERIFICATION
                }

                // 4. Первичная верификация (для не-SumSub сервисов)
                !isVerified -> {
                    AccountBannerVerificationState.ACCOUNT_VERIFICATION
                }

                // 5. Аккаунт верифицирован, но требуется KYC
                isKycNeeded -> {
                    AccountBannerVerificationState.KYC_VERIFICATION
                }

                // 6. Все проверки пройдены
                else -> {
                    AccountBannerVerificationState.VERIFIED
                }
            }

            // The name falls back to userAccountId when it is null or blank, and becomes empty if
            // both are. The account type is empty when there is no active account.
            FormattedAccountHeaderData(
                accountName = account?.name.takeIf { it.isNullOrBlank().not() }
                    ?: account?.userAccountId.takeIf { it.isNullOrBlank().not() }.orEmpty(),
                accountType = accountTypeText?.text.orEmpty(),
                formattedEquity = equityData,
                formattedProfitLoss = profitLossData,
                accountVerificationState = verificationState
            )
        }
    }
}
