/*
 * Creates an account of a requested type by passing every field of AccountCreationParams to the
 * account service's createTypeAccount call, and returns nothing to the caller.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.model.AccountCreationParams
import com.brilaria.core.domain.account.repository.AccountService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class CreateTypeAccountUseCase @Inject constructor(
    private val accountService: AccountService,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<AccountCreationParams, Unit>(dispatcher) {

    /**
     * Each argument is passed by name, so reordering the service's parameters cannot silently swap
     * the currency, leverage or swap values.
     */
    override suspend fun execute(parameters: AccountCreationParams) {
        // await suspends until the call
        // completes, rethrows its error and ignores any result.
        accountService.createTypeAccount(
            type = parameters.type,
            client = parameters.client,
            currency = parameters.currency,
            leverage = parameters.leverage,
            swap = parameters.swap
        ).await()
    }
}
