/*
 * Runs the same repository call as CreateDefaultDemoAccountUseCase but exposes it as a
 * Completable.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.core.domain.account.repository.AccountsRepository
import io.reactivex.Completable
import javax.inject.Inject

@Deprecated("use CreateDefaultDemoAccountUseCase")
class CreateDemoAccountUseCase @Inject constructor(
    private val accountsRepository: AccountsRepository
) {
    /**
     * ignoreElement drops the created Account and keeps only completion or error.
     */
    fun execute(): Completable = accountsRepository
        .createDefaultDemoAccount()
        .ignoreElement()
}
