/*
 * Sends a password verification code for the id given as the use case's only parameter. It
 * suspends until the service's Completable finishes, returns Unit on success and throws the
 * Completable's error otherwise.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class GetPasswordRecoveryCodeUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val credentialsService: CredentialsService,
) : UseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) {
        return credentialsService.sendPasswordVerificationCode(
            id = parameters,
        ).await()
    }
}
