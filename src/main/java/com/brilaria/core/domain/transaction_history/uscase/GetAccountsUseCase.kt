/*
 * Loads the accounts overview from AccountService and converts each entry to the domain Account
 * model. It takes no input, so callers pass Unit, and it hands the injected IO dispatcher to
 * UseCase.
 */
package com.brilaria.core.domain.transaction_history.uscase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.utils.extension.toAccount

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetAccountsUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val accountService: AccountService
) : UseCase<Unit, List<Account>>(dispatcher) {

    /**
     * map converts the entries one by one, so the overview's order is kept.
     */
    override suspend fun execute(parameters: Unit): List<Account> {
        return accountService.getAccountsOverview().map { it.toAccount() }
    }
}
