/*
 * Exposes TwoFARepository.isTwoFAEnabled as a UseCase with Unit input and Boolean output; it
 * depends on TwoFARepository, not the verification repository.
 */
package com.brilaria.core.domain.two_f_a.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.two_f_a.repository.TwoFARepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class IsTwoFactorAuthenticationEnabledUseCase @Inject constructor(
    private val twoFARepository: TwoFARepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {

    /**
     * The Unit parameter is ignored.
     */
    override suspend fun execute(parameters: Unit): Boolean {
        return twoFARepository.isTwoFAEnabled()
    }
}
