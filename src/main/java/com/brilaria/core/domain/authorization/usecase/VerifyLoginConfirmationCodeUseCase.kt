/*
 * Verifies a login confirmation code by passing the method, recipient and code from the parameters
 * to the credentials service, then suspending until its Rx result finishes.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class VerifyLoginConfirmationCodeUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val credentialsService: CredentialsService
) : UseCase<VerifyLoginConfirmationCodeParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: VerifyLoginConfirmationCodeParams) {
        // await() turns the Rx call into a suspension, so a service error is thrown out of execute
        // rather than lost.
        credentialsService.verifyLoginConfirmationCode(
            parameters.method,
            parameters.recipient,
            parameters.code
        ).await()
    }
}
