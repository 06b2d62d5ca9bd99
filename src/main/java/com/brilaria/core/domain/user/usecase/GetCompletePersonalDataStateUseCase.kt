/*
 * Builds a one-time snapshot of the stored user's phone and email status, handing the IO-qualified
 * dispatcher to the UseCase base.
 */
package com.brilaria.core.domain.user.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.session.repository.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class GetCompletePersonalDataStateUseCase @Inject constructor(private val sessionRepository: SessionRepository,
                                                              @IoDispatcher
                                                              dispatcher: CoroutineDispatcher) :
    UseCase<Unit, CompletePersonalDataState>(dispatcher) {
    override suspend fun execute(parameters: Unit): CompletePersonalDataState {
        // Only the first emission is read; an empty flow or a null user makes all three flags
        // false.
        sessionRepository.getUserInfo().firstOrNull().let {
            return CompletePersonalDataState(
                hasPhone = it?.phone.orEmpty().isNotBlank(),
                isPhoneVerified = it != null && it.phoneNumberVerified,
                isEmailVerified = it != null && it.emailVerified)
        }
    }
}
