/*
 * Creates the default demo account through the accounts repository and returns the Account it
 * produces.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.repository.AccountsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class CreateDefaultDemoAccountUseCase @Inject constructor(
    private val accountsRepository: AccountsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, Account>(dispatcher) {

    /**
     * The repository call yields a Single here, so await returns its Account or rethrows its
     * error.
     */
    override suspend fun execute(parameters: Unit): Account = accountsRepository.createDefaultDemoAccount().await()

}
