/*
 * Changes the user's password through the credentials service, then records the new password in
 * the auth repository.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.model.ChangePasswordParams
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.authorization.service.CredentialsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class ChangePasswordUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val credentialsService: CredentialsService,
    private val authRepository: AuthRepository,
) : UseCase<ChangePasswordParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: ChangePasswordParams) {
        val newPassword = parameters.newPassword
        credentialsService.changePassword(
            oldPassword = parameters.oldPassword,
            newPassword = newPassword,
        ).await()
        // Runs only after await returns. If changePassword fails, await throws, so the locally
        // stored password stays unchanged and the repository never holds a password the service
        // rejected.
        authRepository.changeStoredUserPassword(newPassword)
    }
}
