/*
 * Requests a password reset code for the recipient via the given delivery method by calling
 * CredentialsService.sendResetPasswordCode and awaiting the Rx result.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class SendResetPasswordCodeUseCase @Inject constructor(
    private val credentialsService: CredentialsService,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<SendResetPasswordCodeParams, Unit>(dispatcher) {

    override suspend fun execute(parameters: SendResetPasswordCodeParams) {
        // Nothing is returned on success, and an Rx error surfaces as an exception from await.
        credentialsService.sendResetPasswordCode(
            parameters.deliveryMethod,
            parameters.recipient
        ).await()
    }
}
