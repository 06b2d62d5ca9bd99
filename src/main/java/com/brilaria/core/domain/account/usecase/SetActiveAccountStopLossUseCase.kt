/*
 * Sets an equity stop loss through the account service from ActiveAccountStopLossParams, and hands
 * the IO-qualified dispatcher to the UseCase base class.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class SetActiveAccountStopLossUseCase
@Inject constructor(private val accountService: AccountService, @IoDispatcher dispatcher: CoroutineDispatcher) :
    UseCase<ActiveAccountStopLossParams, Unit>(dispatcher) {

    override suspend fun execute(parameters: ActiveAccountStopLossParams) {
        // Only the stopLoss field is passed on, with no account id, and the call is awaited so a
        // failure is thrown.
        accountService.setEquityStopLoss(parameters.stopLoss).await()
    }
}
