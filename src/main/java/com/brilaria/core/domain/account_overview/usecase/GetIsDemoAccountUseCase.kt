/*
 * Answers whether the current session is on a demo account, taking no input. It delegates the
 * whole decision to Accounts.isOnDemo with the accounts and session repositories and runs on the
 * injected IO dispatcher.
 */
package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.model.Accounts
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetIsDemoAccountUseCase @Inject constructor(
    private val accountsRepository: AccountsRepository,
    private val sessionRepository: SessionRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {

    override suspend fun execute(parameters: Unit): Boolean =
        Accounts.isOnDemo(accountsRepository, sessionRepository)
}
