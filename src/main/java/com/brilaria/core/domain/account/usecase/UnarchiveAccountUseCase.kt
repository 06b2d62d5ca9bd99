/*
 * Takes an account out of the archive by its id through the account service, and hands the
 * IO-qualified dispatcher to the UseCase base class.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class UnarchiveAccountUseCase
@Inject constructor(private val accountService: AccountService, @IoDispatcher dispatcher: CoroutineDispatcher) :
    UseCase<String, Unit>(dispatcher) {
    override suspend fun execute(accountId: String) {
        // Awaiting makes execute suspend until the unarchive call ends and rethrows any error it
        // reports.
        accountService.unarchiveAccount(accountId).await()
    }
}
