/*
 * Performs demo-account deposits over the REST service, resolving the current locale and a fresh
 * trader-room token from the session repository on every call and falling back to a default amount
 * when none is given.
 */
package com.brilaria.data.balance.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.balance.model.DemoDeposit
import com.brilaria.core.domain.balance.repository.BalanceRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.network.rest.RestService
import com.brilaria.data.utils.extension.toModel
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class BalanceRepositoryImpl @Inject constructor(
    @LocaleQualifier val locale: () -> String,
    private val sessionRepository: SessionRepository,
    private val accountsRepository: AccountsRepository,
    private val rest: RestService
) : BalanceRepository {

    companion object {
        const val DEFAULT_DEMO_MONEY: String = "10000"
    }

    /**
     * Does nothing when there is no demo account; a null amount sends DEFAULT_DEMO_MONEY, so
     * demoDeposit(null) deposits "10000" into the demo account.
     */
    override suspend fun demoDeposit(amount: String?) {
        accountsRepository.getDemoAccount()?.let {
            rest.depositDemo(locale(), it.id, getToken(), amount ?: DEFAULT_DEMO_MONEY)
                .await()
        }
    }

    /**
     * Unlike demoDeposit, takes the account id from the caller and returns the response mapped to
     * a domain model.
     */
    override suspend fun demoDepositTest(amount: String?, accountId: String): DemoDeposit =
        rest.depositDemo(locale(), accountId, getToken(), amount ?: DEFAULT_DEMO_MONEY)
            .await()
            .toModel()

    private suspend fun getToken(): String =
        sessionRepository.getTraderRoomToken().await().token
}
