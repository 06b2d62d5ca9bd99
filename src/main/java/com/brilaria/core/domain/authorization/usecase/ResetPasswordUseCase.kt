/*
 * Completes a password reset by forwarding ResetPasswordCodeParams to
 * CredentialsService.resetPassword and suspending until the Rx call finishes, with any error
 * rethrown by await.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.service.CredentialsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class ResetPasswordUseCase @Inject constructor(
    private val credentialsService: CredentialsService,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<ResetPasswordCodeParams, Unit>(dispatcher) {

    override suspend fun execute(parameters: ResetPasswordCodeParams) {
        // The single password field fills both final password arguments, so callers supply it once
        // and never pass a separate second value.
        credentialsService.resetPassword(
            parameters.deliveryMethod,
            parameters.recipient,
            parameters.code,
            parameters.password,
            parameters.password
        ).await()
    }
}
