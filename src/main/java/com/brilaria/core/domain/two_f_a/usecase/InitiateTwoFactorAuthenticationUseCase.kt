/*
 * Wraps initiateTwoFactorAuthentication as a UseCase: the String parameter is the action passed to
 * the repository, and the returned InitData names the delivery method and recipient.
 */
package com.brilaria.core.domain.two_f_a.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.two_f_a.model.InitData
import com.brilaria.core.domain.two_f_a.repository.TwoFAVerificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class InitiateTwoFactorAuthenticationUseCase @Inject constructor(
    private val twoFAVerificationRepository: TwoFAVerificationRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<String, InitData>(dispatcher) {

    /**
     * Here parameters carries the action, not a code.
     */
    override suspend fun execute(parameters: String): InitData {
        return twoFAVerificationRepository.initiateTwoFactorAuthentication(parameters)
    }
}
