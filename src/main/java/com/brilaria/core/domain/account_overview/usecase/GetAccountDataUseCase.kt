package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.repository.AccountsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The account of the given id; fails when it can't be loaded or there is none.
 */
class GetAccountDataUseCase @Inject constructor(
    private val accountsRepository: AccountsRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(accountId: String): Result<Account> = withContext(dispatcher) {
        runCatching { requireNotNull(accountsRepository.getAccountData(accountId)) { "No account $accountId" } }
    }
}
