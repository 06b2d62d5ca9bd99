/*
 * Renames an account by passing the id and name fields of AccountNameParams to the account
 * service, and hands the IO-qualified dispatcher to the UseCase base class.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.profile.model.AccountNameParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class SetAccountNameUseCase
@Inject constructor(private val accountService: AccountService, @IoDispatcher dispatcher: CoroutineDispatcher) :
    UseCase<AccountNameParams, Unit>(dispatcher) {

    override suspend fun execute(parameters: AccountNameParams) {
        // Suspends until the rename call finishes, so an error from the service is thrown out of
        // execute and not lost.
        accountService.setAccountName(parameters.id, parameters.name).await()
    }
}
