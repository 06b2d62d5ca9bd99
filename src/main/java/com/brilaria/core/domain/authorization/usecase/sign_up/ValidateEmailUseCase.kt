/*
 * Validates an email address by awaiting the credentials service's Rx result in a suspending use
 * case on the injected IO dispatcher, so an Rx error is rethrown to the caller.
 */
package com.brilaria.core.domain.authorization.usecase.sign_up

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class ValidateEmailUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val credentialsService: CredentialsService
) : UseCase<String, Unit>(dispatcher) {

    override suspend fun execute(parameters: String) {
        credentialsService.validateEmail(parameters).await()
    }
}
