/*
 * Builds the account switcher list of the user's other accounts. It takes the overviews from the
 * account service, drops the active account, followers and archived accounts, maps the rest to
 * AccountData, and orders them by the favourite and leader flags.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.model.AccountsOverview
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.user.model.AccountData
import com.brilaria.core.domain.utils.extension.isPartnerAccount
import com.brilaria.core.domain.utils.extension.toAccount
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetSelfTradingAccountsOverviewUseCase @Inject constructor(
    private val accountService: AccountService,
    private val accountsRepository: AccountsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, List<AccountData>>(dispatcher) {

    override suspend fun execute(parameters: Unit): List<AccountData> {
        val activeId = accountsRepository.getActiveAccount()?.id
        val accountsOverview: List<AccountsOverview> = accountService.getAccountsOverview().filter {
            it.id != activeId && !it.isShare4YouFollower && !it.archived
        }
        // The sort keys put false before true. Favourite non-leaders come first, then other
        // non-leaders, then leaders with favourites ahead. For example, plain, favourite leader
        // and favourite become favourite, plain, favourite leader, and the sort is stable within
        // ties.
        val inactiveAccountsData = accountsOverview.map {
            AccountData(
                it.toAccount(),
                it.server.client,
                it.isFavourite,
                it.isShare4YouLeader,
                it.isPartnerAccount()
            )
        }.sortedWith(
            compareBy<AccountData> {
                (!it.isFavourite) || it.isShare4YouLeader
            }.thenBy { it.isShare4YouLeader }.thenBy { !it.isFavourite }
        )
        return inactiveAccountsData
    }
}
