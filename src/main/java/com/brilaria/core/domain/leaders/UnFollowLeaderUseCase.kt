/*
 * Passes the given Int straight to the repository's unFollowLeader, with no checks of its own, on
 * the injected IO dispatcher.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UnFollowLeaderUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Int, Unit>(dispatcher) {

    /**
     * Repository failures are not caught here, so they reach the UseCase base.
     */
    override suspend fun execute(parameters: Int) {
        leadersRepository.unFollowLeader(
            parameters
        )
    }
}
