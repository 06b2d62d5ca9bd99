/*
 * Exposes the stored user name as a Flow, built by the AlwaysSuccessFlowUseCase base on the
 * injected IO dispatcher.
 */
package com.brilaria.core.domain.user.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.session.repository.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetUserNameUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : AlwaysSuccessFlowUseCase<String>(dispatcher) {

    operator fun invoke(): Flow<String> {
        // The getter is passed as a function reference, so the base class decides when it runs.
        return execute(sessionRepository::getUserName)
    }
}
