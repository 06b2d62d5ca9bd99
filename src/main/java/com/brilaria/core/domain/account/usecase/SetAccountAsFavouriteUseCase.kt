/*
 * Marks one account, given by its id, as a favourite through the account service, and hands the
 * IO-qualified dispatcher to the UseCase base class.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class SetAccountAsFavouriteUseCase
@Inject constructor(private val accountService: AccountService, @IoDispatcher dispatcher: CoroutineDispatcher) :
    UseCase<String, Unit>(dispatcher) {

    override suspend fun execute(accountId: String) {
        // execute returns only once the returned Rx source finishes, and its error is rethrown to
        // the caller.
        accountService.setAccountAsFavourite(accountId).await()
    }
}
