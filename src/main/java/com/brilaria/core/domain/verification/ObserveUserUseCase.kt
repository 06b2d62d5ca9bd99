/*
 * Streams the current user from the repository as a coroutine Flow, dropping repeats. The
 * dispatcher goes to the AlwaysSuccessFlowUseCase base class.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.domain.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.reactive.asFlow

class ObserveUserUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository
) : AlwaysSuccessFlowUseCase<UserInfo>(dispatcher) {
    operator fun invoke(): Flow<UserInfo> = execute {
        // asFlow converts the reactive-streams publisher, and distinctUntilChanged skips a
        // UserInfo equal to the previous one.
        userRepository.user()
            .asFlow()
            .distinctUntilChanged()
    }
}
