/*
 * Builds AccountData for the active account. It finds that account's entry in the account
 * service's overview list, then maps the entry to an Account and copies the client type,
 * favourite, Share4You leader and partner flags from it.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.user.model.AccountData
import com.brilaria.core.domain.utils.extension.isPartnerAccount
import com.brilaria.core.domain.utils.extension.toAccount
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetActiveAccountOverviewUseCase @Inject constructor(
    private val accountService: AccountService,
    private val accountsRepository: AccountsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, AccountData>(dispatcher) {

    override suspend fun execute(parameters: Unit): AccountData {
        // If no account is active, this id is null.
        val activeId = accountsRepository.getActiveAccount()?.id
        // first throws NoSuchElementException when no overview entry has an id equal to activeId.
        val activeAccountOverview = accountService.getAccountsOverview().first { accountsOverview ->
            accountsOverview.id == activeId
        }

        // The account comes from the overview entry, not from the repository's active account, so
        // it carries the overview's data.
        return AccountData(
            account = activeAccountOverview.toAccount(),
            clientType = activeAccountOverview.server.client,
            isFavourite = activeAccountOverview.isFavourite,
            isShare4YouLeader = activeAccountOverview.isShare4YouLeader,
            isPartner = activeAccountOverview.isPartnerAccount(),
        )
    }
}
