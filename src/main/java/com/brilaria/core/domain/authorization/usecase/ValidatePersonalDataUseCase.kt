/*
 * Sends the country, names, email, phone and affid to the credentials service for validation. It
 * then suspends until the reactive result finishes and returns Unit on success.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class ValidatePersonalDataUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val credentialsService: CredentialsService
) : UseCase<PersonalDataParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: PersonalDataParams) {
        // The arguments are positional, so their order must match the parameter order of the
        // service method.
        val user = credentialsService.validatePersonalData(
            parameters.country, parameters.firstName, parameters.lastName, parameters.email, parameters.phone, parameters.affid
        )
        user.await()
    }
}
