/*
 * Confirms a phone number change by sending the new number and its verification code to the
 * profile verification repository, on the I/O dispatcher given to the UseCase base class.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.verification.model.ChangePhoneData
import com.brilaria.core.domain.verification.repository.ProfileVerificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class VerifyPhoneCodeUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val profileVerificationRepository: ProfileVerificationRepository
) : UseCase<ChangePhoneData, Unit>(dispatcher) {

    /**
     * Phone and code are forwarded unchanged and unchecked. This method returns Unit, so no result
     * from changePhone is passed back to the caller.
     */
    override suspend fun execute(parameters: ChangePhoneData) {
        profileVerificationRepository.changePhone(parameters.phone, parameters.code)
    }
}
