/*
 * Changes one account's leverage by sending the account id and new leverage from
 * ChangeLeverageWrapper to AccountService, on the injected IO dispatcher.
 */
package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.account_overview.model.ChangeLeverageWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class ChangeAccountLeverageUseCase @Inject constructor(
    private val accountService: AccountService,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<ChangeLeverageWrapper, Unit>(dispatcher) {
    override suspend fun execute(parameters: ChangeLeverageWrapper) {
        // await suspends until the RxJava result finishes and rethrows any error it emits.
        accountService.changeAccountLeverage(
            parameters.accountId,
            parameters.leverage
        ).await()
    }
}
