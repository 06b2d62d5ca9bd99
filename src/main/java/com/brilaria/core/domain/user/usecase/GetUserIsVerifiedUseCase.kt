/*
 * Decides whether the signed-in user counts as verified by combining two session flags, running on
 * the IO dispatcher through the UseCase base class.
 */
package com.brilaria.core.domain.user.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.session.repository.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetUserIsVerifiedUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        // Strict comparisons turn null into false: the user passes only if verified is exactly
        // true and reverification-needed is exactly false.
        return sessionRepository.getUserIsVerified() == true
                && sessionRepository.getUserIsReverificationNeeded() == false
    }
}
