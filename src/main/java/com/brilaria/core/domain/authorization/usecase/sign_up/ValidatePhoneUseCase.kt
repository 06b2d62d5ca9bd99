/*
 * Validates a phone number for a given country by awaiting the credentials service's Rx result in
 * a suspending use case on the injected IO dispatcher.
 */
package com.brilaria.core.domain.authorization.usecase.sign_up

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class ValidatePhoneUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val credentialsService: CredentialsService
) : UseCase<ValidatePhoneUseCase.Params, Unit>(dispatcher) {

    /**
     * Bundles both inputs into one object because the use case takes a single parameter.
     */
    data class Params(
        val phoneNumber: String,
        val country: String
    )

    override suspend fun execute(parameters: Params) {
        credentialsService.validatePhone(parameters.phoneNumber, parameters.country).await()
    }
}
