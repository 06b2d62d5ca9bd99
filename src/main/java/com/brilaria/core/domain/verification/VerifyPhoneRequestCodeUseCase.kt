/*
 * Asks the profile verification repository to send a verification code for a phone number, running
 * on the I/O dispatcher. Its typed PhoneVerificationErrors come back from the repository as they
 * are.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.ResultObj
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.verification.model.phone.PhoneVerificationErrors
import com.brilaria.core.domain.verification.repository.ProfileVerificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class VerifyPhoneRequestCodeUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val profileVerificationRepository: ProfileVerificationRepository
) : UseCaseWithCustomError<String, Unit, PhoneVerificationErrors>(dispatcher) {

    /**
     * The parameter string is passed straight through as the phone to verify. Exceptions thrown by
     * the repository become ResultObj.Error in the base class's invoke.
     */
    override suspend fun execute(parameters: String): ResultObj<Unit, PhoneVerificationErrors> {
        return profileVerificationRepository.requestPhoneVerificationCode(parameters)
    }
}
