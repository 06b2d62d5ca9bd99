/*
 * Wraps finalizeEnableTwoFactorAuthentication from TwoFAVerificationRepository as a UseCase from a
 * code string to Unit, handing the IO dispatcher to the UseCase base class.
 */
package com.brilaria.core.domain.two_f_a.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.two_f_a.repository.TwoFAVerificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class FinalizeEnableTwoFactorAuthenticationUseCase @Inject constructor(
    private val twoFAVerificationRepository: TwoFAVerificationRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<String, Unit>(dispatcher) {

    /**
     * The return forwards the repository's Unit result.
     */
    override suspend fun execute(parameters: String) {
        return twoFAVerificationRepository.finalizeEnableTwoFactorAuthentication(parameters)
    }
}
