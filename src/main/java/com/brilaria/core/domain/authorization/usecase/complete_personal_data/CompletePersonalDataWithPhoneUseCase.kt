/*
 * Completes a user's personal data with a phone number by sending the names and phone to the
 * credentials service and suspending until its Rx result finishes.
 */
package com.brilaria.core.domain.authorization.usecase.complete_personal_data

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class CompletePersonalDataWithPhoneUseCase @Inject constructor(
    private val credentialsService: CredentialsService,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<CompletePersonalDataWithPhoneParameters, Unit>(dispatcher) {

    override suspend fun execute(parameters: CompletePersonalDataWithPhoneParameters) {
        // A null name becomes an empty string, but a null phone is passed on as null; await()
        // rethrows any service error to the caller.
        credentialsService.completePersonalDataWithPhone(
            firstName = parameters.firstName ?: "",
            lastName = parameters.lastName ?: "",
            phone = parameters.phone
        ).await()
    }
}
