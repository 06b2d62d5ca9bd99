/*
 * Fetches the parameters for creating an account of a given type and client, suspending on the
 * account service's Rx result on the injected IO dispatcher.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.model.AccountCreateTypeParams
import com.brilaria.core.domain.account.model.AccountTypeParams
import com.brilaria.core.domain.account.repository.AccountService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class GetCreateAccountTypeParamsUseCase @Inject constructor(
    private val accountService: AccountService,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<AccountCreateTypeParams, AccountTypeParams>(dispatcher) {

    /**
     * await suspends until the Rx source emits its value, and an error from that source is thrown
     * out of execute.
     */
    override suspend fun execute(parameters: AccountCreateTypeParams): AccountTypeParams =
        accountService.getCreateTypeAccountParams(parameters.type, parameters.client).await()
}
