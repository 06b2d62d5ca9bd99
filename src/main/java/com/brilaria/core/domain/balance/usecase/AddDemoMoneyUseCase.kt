/*
 * Runs a demo deposit on the injected IO dispatcher and returns the outcome as a ResultObj. Any
 * exception from the repository becomes ResultObj.Error instead of reaching the caller.
 */
package com.brilaria.core.domain.balance.usecase

import com.brilaria.common.ResultObj
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.balance.model.AddDemoMoneyParams
import com.brilaria.core.domain.balance.model.DemoDeposit
import com.brilaria.core.domain.balance.repository.BalanceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Adds demo funds to a demo account; the result holds the deposited amount or the failure.
 */
class AddDemoMoneyUseCase @Inject constructor(
    private val balanceRepository: BalanceRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(params: AddDemoMoneyParams): ResultObj<DemoDeposit, Nothing> = try {
        withContext(dispatcher) {
            // Uses demoDepositTest with params.money as the amount and params.accountId; the
            // returned DemoDeposit becomes the Success value.
            ResultObj.Success(balanceRepository.demoDepositTest(params.money, params.accountId))
        }
    } catch (e: Exception) {
        ResultObj.Error(e)
    }
}
