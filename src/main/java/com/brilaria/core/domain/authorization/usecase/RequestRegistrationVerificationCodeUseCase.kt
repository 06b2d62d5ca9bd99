/*
 * Sends a registration verification code request by unpacking RegistrationVerificationData into
 * CredentialsService.createVerificationCode and suspending until the returned Rx source finishes.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class RequestRegistrationVerificationCodeUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val credentialsService: CredentialsService
) : UseCase<RegistrationVerificationData, Unit>(dispatcher) {

    override suspend fun execute(parameters: RegistrationVerificationData) {
        // await rethrows an Rx error as an exception, so failures reach the caller of execute,
        // while success returns only Unit.
        credentialsService.createVerificationCode(
            parameters.username,
            parameters.country,
            parameters.verificationType
        ).await()
    }
}
