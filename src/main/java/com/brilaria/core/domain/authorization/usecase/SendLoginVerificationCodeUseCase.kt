/*
 * Asks CredentialsService to create a login verification code for the recipient over the chosen
 * delivery method and suspends on the Rx result. The use case returns Unit and reports failure
 * only through the exception that await throws.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class SendLoginVerificationCodeUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val credentialsService: CredentialsService
) : UseCase<SendLoginVerificationCodeParams, Unit>(dispatcher) {

    override suspend fun execute(parameters: SendLoginVerificationCodeParams) {
        credentialsService.createLoginVerificationCode(
            parameters.recipient,
            parameters.method
        ).await()
    }
}
