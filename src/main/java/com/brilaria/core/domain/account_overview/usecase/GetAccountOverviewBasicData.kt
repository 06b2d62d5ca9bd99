/*
 * Gathers the favourite, Share4You-leader and partner flags and the client and server type labels
 * for the active account. It loads overviews through AccountService, then picks the entry whose id
 * matches AccountsRepository's active account.
 */
package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.utils.extension.isPartnerAccount
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Locale
import javax.inject.Inject

class GetAccountOverviewBasicData @Inject constructor(
    private val accountService: AccountService,
    private val accountsRepository: AccountsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, GetAccountOverviewBasicData.Params>(dispatcher) {
    data class Params(
        val isFavourite: Boolean,
        val isShare4YouLeader: Boolean,
        val isPartner: Boolean,
        val clientType: String,
        val serverType: String
    )

    override suspend fun execute(parameters: Unit): Params {
        /**
         * Runs before getAccountsOverview is searched below.
         */
        accountService.loadAccountsOverview()
        val activeAccount = accountsRepository.getActiveAccount()
        val activeId = accountsRepository.getActiveAccount()?.id
        /**
         * first throws NoSuchElementException when no entry has the active id, so a missing active
         * account fails here.
         */
        val activeAccountOverview = accountService.getAccountsOverview().first {
            it.id == activeId
        }
        /**
         * Locale.ROOT keeps casing locale-independent, so "mt4" becomes "MT4"; a missing account,
         * server or client falls back to "MT5".
         */
        val clientType = activeAccount?.mTradeServer?.client?.uppercase(Locale.ROOT) ?: "MT5"
        /**
         * The server type comes from AccountService's own active account, not the repository's;
         * with none, serverType ends up as an empty string.
         */
        val accountType = accountService.activeAccount()?.let {
            accountService.getAccountType(it.serverType)
        }

        return Params(
            clientType = clientType,
            isFavourite = activeAccountOverview.isFavourite,
            isShare4YouLeader = activeAccountOverview.isShare4YouLeader,
            isPartner = activeAccountOverview.isPartnerAccount(),
            serverType = accountType?.text?: "",
        )
    }
}
