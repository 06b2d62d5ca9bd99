/*
 * Checks on the IO dispatcher whether the client of the active account's trade server is MT5.
 */
package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.model.ClientTypes
import com.brilaria.core.domain.account.repository.AccountsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Whether the active account runs on MetaTrader 5.
 */
class GetIsAccountMt5UseCase @Inject constructor(
    private val accountsRepository: AccountsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {

    /**
     * The match against "mt5" ignores case. If there is no active account or server the left side
     * is null, and String?.equals then returns false.
     */
    override suspend fun execute(parameters: Unit): Boolean =
        accountsRepository.getActiveAccount()?.mTradeServer?.client.equals(ClientTypes.MT5.value, ignoreCase = true)
}
