/*
 * Archives the account whose identifier string is passed as the parameter, by calling the account
 * service and returning nothing.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.repository.AccountService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class ArchiveAccountUseCase @Inject constructor(
    private val accountService: AccountService,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<String, Unit>(dispatcher) {

    override suspend fun execute(parameters: String) {
        // await suspends until the returned Rx source finishes and rethrows its error, so a failed
        // archive reaches the caller.
        accountService.archiveAccount(parameters)
            .await()
    }
}
