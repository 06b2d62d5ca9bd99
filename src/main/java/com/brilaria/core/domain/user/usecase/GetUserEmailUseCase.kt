/*
 * Returns the session's stored email, handing the IO-qualified dispatcher to the UseCase base.
 */
package com.brilaria.core.domain.user.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.session.repository.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetUserEmailUseCase @Inject constructor(private val sessionRepository: SessionRepository,
                                              @IoDispatcher
                                              dispatcher: CoroutineDispatcher) :
    UseCase<Unit, String>(dispatcher) {
    override suspend fun execute(parameters: Unit): String {
        // A null email becomes "", so absent and empty look the same.
        return sessionRepository.getUserEmail() ?: ""
    }
}
