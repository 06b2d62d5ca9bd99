/*
 * Chooses the deposit action for the active account. A demo account gets a demo deposit built from
 * its currency, while a real account gets the result of the traderroom action use case for its id.
 * The result is null when a real account has no active account or the action result is neither
 * success nor error.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.ResultObj
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.model.DepositActionType
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.domain.balance.model.DepositWithdrawParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetAccountDepositActionUseCase @Inject constructor(
    private val getTraderroomActionUrlUseCase: GetTraderroomActionUrlUseCase,
    private val accountsRepository: AccountsRepository,
    private val getCurrencyUseCase: GetCurrencyUseCase,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, DepositActionType?>(dispatcher) {

    override suspend fun execute(parameters: Unit): DepositActionType? {
        var result: DepositActionType? = null
        val isDemo = accountsRepository.isCurrentAccountDemo()
        val activeAccount = accountsRepository.getActiveAccount()

        if (isDemo) {
            // With no active account, the currency passed here is null.
            result = DepositActionType.DemoDeposit(getCurrencyUseCase.invoke(activeAccount?.currency))
        } else {
            // A real profile with no active account skips the request and returns null.
            if (activeAccount != null) {
                // The request pairs the active account's id with the DEPOSIT operation type.
                val depositWithdrawParams = DepositWithdrawParams(activeAccount.id, BalanceOperationType.DEPOSIT)
                when (val response = getTraderroomActionUrlUseCase.invoke(depositWithdrawParams)) {
                    is ResultObj.Success -> {
                        result = DepositActionType.RealDeposit(response.data)
                    }

                    is ResultObj.Error -> {
                        // An error result is rethrown, so callers get the failure rather than a
                        // null action.
                        throw response.exception
                    }

                    else -> {}
                }
            }
        }
        return result
    }

}
