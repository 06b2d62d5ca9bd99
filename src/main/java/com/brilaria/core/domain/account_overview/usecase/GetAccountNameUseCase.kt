/*
 * Reads the active account from AccountsRepository and turns it into AccountNameParams, on the IO
 * dispatcher.
 */
package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.profile.model.AccountNameParams
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetAccountNameUseCase  @Inject constructor(
    private val accountsRepository: AccountsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
): UseCase<Unit, AccountNameParams>(dispatcher) {
    override suspend fun execute(parameters: Unit): AccountNameParams {
        val activeAccount = accountsRepository.getActiveAccount()
        // With no active account, id and name become empty strings and the last field stays null;
        // the name prefers the account name and uses userAccountId only when the name is null.
        return AccountNameParams(
            activeAccount?.id ?: "",
            activeAccount?.name ?: activeAccount?.userAccountId ?: "",
            activeAccount?.userAccountId
        )
    }
}
