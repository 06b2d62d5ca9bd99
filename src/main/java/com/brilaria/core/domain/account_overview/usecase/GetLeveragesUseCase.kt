/*
 * Loads the list of account leverages by passing the string parameter unchanged to
 * AccountService.getAccountLeverages. It suspends until the Rx result arrives and runs on the
 * injected IO dispatcher.
 */
package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.account_overview.model.AccountLeverage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class GetLeveragesUseCase @Inject constructor(
    private val accountService: AccountService,
    @IoDispatcher dispatcher: CoroutineDispatcher
): UseCase<String, List<AccountLeverage>>(dispatcher) {

    override suspend fun execute(parameters: String): List<AccountLeverage> =
        accountService.getAccountLeverages(parameters).await()
}
