package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.verification.repository.ProfileVerificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Whether the address form asks for a tax identification number, which depends on the user's
 * country.
 */
class ShouldShowTinNumberUseCase @Inject constructor(
    private val profileVerificationRepository: ProfileVerificationRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, Boolean>(dispatcher) {

    override suspend fun execute(parameters: Unit): Boolean = profileVerificationRepository.shouldShowTinNumber()
}
