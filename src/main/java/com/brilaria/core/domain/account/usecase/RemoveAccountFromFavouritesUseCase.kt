/*
 * Removes one account, given by its id, from the favourites through the account service, and hands
 * the IO-qualified dispatcher to the UseCase base class.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class RemoveAccountFromFavouritesUseCase
@Inject constructor(private val accountService: AccountService, @IoDispatcher dispatcher: CoroutineDispatcher) :
    UseCase<String, Unit>(dispatcher) {
    override suspend fun execute(accountId: String) {
        // Awaiting the Rx result suspends until the service call finishes, so a failure from it is
        // thrown out of execute.
        accountService.removeAccountFromFavourites(accountId).await()
    }
}
