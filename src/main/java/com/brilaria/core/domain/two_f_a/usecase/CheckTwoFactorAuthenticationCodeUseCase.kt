/*
 * Wraps TwoFAVerificationRepository.checkTwoFactorAuthenticationCode as a UseCase that takes the
 * code string and produces Unit; the IoDispatcher-qualified dispatcher is only passed on to the
 * UseCase base class.
 */
package com.brilaria.core.domain.two_f_a.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.two_f_a.repository.TwoFAVerificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CheckTwoFactorAuthenticationCodeUseCase @Inject constructor(
    private val twoFAVerificationRepository: TwoFAVerificationRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<String, Unit>(dispatcher) {

    /**
     * Delegates directly, so any exception from the repository propagates.
     */
    override suspend fun execute(parameters: String) {
        return twoFAVerificationRepository.checkTwoFactorAuthenticationCode(parameters)
    }
}
