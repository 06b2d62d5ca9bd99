/*
 * Wraps TwoFAVerificationRepository.checkVerificationCode as a UseCase that turns a code string
 * into SetupData; the injected IO dispatcher goes unchanged to the UseCase superclass constructor.
 */
package com.brilaria.core.domain.two_f_a.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.two_f_a.model.SetupData
import com.brilaria.core.domain.two_f_a.repository.TwoFAVerificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CheckTwoFactorAuthenticationVerificationCodeUseCase @Inject constructor(
    private val twoFAVerificationRepository: TwoFAVerificationRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<String, SetupData>(dispatcher) {

    /**
     * Passes the code through unvalidated and returns SetupData unchanged.
     */
    override suspend fun execute(parameters: String): SetupData {
        return twoFAVerificationRepository.checkVerificationCode(parameters)
    }
}
