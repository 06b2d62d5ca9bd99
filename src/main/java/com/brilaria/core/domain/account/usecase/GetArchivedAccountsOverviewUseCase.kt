/*
 * Returns the archived accounts that can be unarchived. The Boolean parameter decides whether
 * trader or follower accounts are kept.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.model.AccountsOverview
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.utils.extension.isShareFollower
import com.brilaria.core.domain.utils.extension.isTrader
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetArchivedAccountsOverviewUseCase @Inject constructor(
    private val accountService: AccountService,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Boolean, List<AccountsOverview>>(dispatcher) {

    // parameters: true for self-trading (trader) accounts, false for follower accounts
    override suspend fun execute(parameters: Boolean): List<AccountsOverview> = accountService.getAccountsOverview()
        .filter { accountsOverview ->
            val loadTraderAccounts = accountsOverview.isTrader() && parameters
            // With parameters=false, only follower accounts qualify through this branch.
            val loadFollowerAccounts = accountsOverview.isShareFollower() && !parameters
            // All three conditions must hold. For example, with parameters=true an archived,
            // unarchivable trader is kept, while a non-archived trader is dropped. An account that
            // is both trader and follower passes for either value.
            return@filter accountsOverview.archived && accountsOverview.unarchivable && (loadTraderAccounts || loadFollowerAccounts)
        }
}
