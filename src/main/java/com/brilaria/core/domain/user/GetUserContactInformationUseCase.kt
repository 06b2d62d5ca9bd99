/*
 * Exposes the current session user as one contact string, recomputed each time getUserInfo emits.
 * A null user, or a null field, is rendered as the text "null", for example "null, null ".
 */
package com.brilaria.core.domain.user

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.session.repository.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetUserContactInformationUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<String>(dispatcher) {

    operator fun invoke(): Flow<String> = execute {
        sessionRepository.getUserInfo().map { user ->
            "${user?.email}, ${user?.phone} "
        }
    }
}
