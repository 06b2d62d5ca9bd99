/*
 * Builds the web trader room URL for a deposit or withdrawal on an account. The config service
 * builds it from the current locale, the account id, the operation type's value and the session's
 * trader room token.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.analytics.analytics.interactors.my_accounts.MyAccountsAnalyticsInteractor
import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.domain.balance.model.DepositWithdrawParams
import com.brilaria.core.domain.config.service.ConfigService
import com.brilaria.core.domain.session.repository.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class GetTraderroomActionUrlUseCase @Inject constructor(
    private val configService: ConfigService,
    private val sessionRepository: SessionRepository,
    private val myAccountsAnalyticsInteractor: MyAccountsAnalyticsInteractor,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    @LocaleQualifier private val locale: () -> String
) : UseCase<DepositWithdrawParams, String>(dispatcher) {

    override suspend fun execute(parameters: DepositWithdrawParams): String {
        if (parameters.type == BalanceOperationType.DEPOSIT) {
            // This is logged before the URL is requested, so the deposit tap is recorded even if
            // the lookup later fails, and withdrawals log nothing.
            myAccountsAnalyticsInteractor.onPressRealAccountDeposit()
        }
        // A missing session or token is sent as an empty string instead of failing the call.
        val token = sessionRepository.getSessionRx().await().valueOrNull()?.traderroomToken
        return configService.getTraderroomJurisdictionUrl(locale(), parameters.accountId, parameters.type.value, token.orEmpty()).await()
    }
}
