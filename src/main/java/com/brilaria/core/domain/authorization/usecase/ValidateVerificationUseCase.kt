/*
 * Validates the phone, email, password, country and affId through the credentials service. It
 * waits on the reactive result, so a failure reaches the caller as an exception.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class ValidateVerificationUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val credentialsService: CredentialsService
) : UseCase<VerificationParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: VerificationParams) {
        // The order here is phone, email, password, country, affId; the nullable phone, email and
        // affId are passed on as they are.
        val user = credentialsService.validateRegistrationData(
            parameters.phone, parameters.email, parameters.password, parameters.country, parameters.affId
        )
        user.await()
    }
}
