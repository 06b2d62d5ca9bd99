/*
 * Asks the profile verification repository to request an email verification code for the given
 * string. It returns the repository's ResultObj directly, so failures the repository reports come
 * back as EmailVerificationErrors inside the result.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.ResultObj
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.verification.UseCaseWithCustomError
import com.brilaria.core.domain.verification.model.email.EmailVerificationErrors
import com.brilaria.core.domain.verification.repository.ProfileVerificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class VerifyEmailRequestCodeUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val profileVerificationRepository: ProfileVerificationRepository
) : UseCaseWithCustomError<String, Unit, EmailVerificationErrors>(dispatcher) {

    /**
     * The string is forwarded unchanged, with no format check here, and the result is not mapped.
     */
    override suspend fun execute(parameters: String): ResultObj<Unit, EmailVerificationErrors> {
        return profileVerificationRepository.requestEmailVerificationCode(parameters)
    }
}
