/*
 * Switches to the account with the given id, then waits for the repository's account state stream
 * to emit before finishing, and hands the IO-qualified dispatcher to the UseCase base class.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.account.repository.AccountsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class SwitchToAccountUseCase
@Inject constructor(
    private val accountService: AccountService,
    private val accountsRepository: AccountsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<String, Unit>(dispatcher) {
    override suspend fun execute(accountId: String) {
        // The switch must finish before the state is read, so the two awaits run in this order.
        accountService.switchAccount(accountId).await()
        // Wait for the first account state after the switch
        accountsRepository.accountStateData().firstOrError().await()
    }
}
