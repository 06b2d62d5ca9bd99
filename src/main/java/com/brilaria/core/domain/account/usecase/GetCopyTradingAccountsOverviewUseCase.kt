/*
 * Lists the overview entries of accounts that follow via Share4You and are not archived, loading
 * them from the account service on the injected IO dispatcher.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.model.AccountsOverview
import com.brilaria.core.domain.account.repository.AccountService
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetCopyTradingAccountsOverviewUseCase @Inject constructor(
    private val accountService: AccountService,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, List<AccountsOverview>>(dispatcher) {

    override suspend fun execute(parameters: Unit): List<AccountsOverview> {
        // Both conditions must hold, so an archived follower is dropped along with every
        // non-follower.
        return accountService.getAccountsOverview()
            .filter { it.isShare4YouFollower && !it.archived }
    }
}
