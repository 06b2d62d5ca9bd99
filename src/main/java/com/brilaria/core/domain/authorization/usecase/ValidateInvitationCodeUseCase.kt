/*
 * Checks an invitation code by passing the raw string to the credentials service, then suspending
 * until the reactive result from that call finishes.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class ValidateInvitationCodeUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val credentialsService: CredentialsService
) : UseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) {
        val user = credentialsService.validateInvitationCode(parameters)
        // The awaited value is discarded; awaiting only surfaces the outcome, so an error from the
        // service is thrown out of execute.
        user.await()
    }
}
