/*
 * Asks the account service to load the accounts overview, taking and returning no value, and hands
 * the IO-qualified dispatcher to the UseCase base class.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadAccountOverviewUseCase
@Inject constructor(private val accountService: AccountService, @IoDispatcher dispatcher: CoroutineDispatcher) :
    UseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit) {
        accountService.loadAccountsOverview()
    }
}
