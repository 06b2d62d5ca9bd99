/*
 * Asks the account service to update the accounts, taking and returning no value, and hands the
 * IO-qualified dispatcher to the UseCase base class.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class UpdateAccountsUseCase
@Inject constructor(private val accountService: AccountService, @IoDispatcher dispatcher: CoroutineDispatcher) :
    UseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit) {
        // The await keeps execute suspended until the update finishes and turns its failure into a
        // thrown exception.
        accountService.updateAccounts().await()
    }
}
