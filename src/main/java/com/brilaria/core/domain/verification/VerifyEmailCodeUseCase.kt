/*
 * Confirms an email change by sending the new address and its verification code to the profile
 * verification repository, on the I/O dispatcher given to the UseCase base class.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.verification.model.ChangeEmailData
import com.brilaria.core.domain.verification.repository.ProfileVerificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class VerifyEmailCodeUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val profileVerificationRepository: ProfileVerificationRepository
) : UseCase<ChangeEmailData, Unit>(dispatcher) {

    /**
     * Email and code are forwarded unchanged and unchecked. This method returns Unit, so no result
     * from changeEmail is passed back to the caller.
     */
    override suspend fun execute(parameters: ChangeEmailData) {
        profileVerificationRepository.changeEmail(
            parameters.email,
            parameters.code
        )
    }
}
