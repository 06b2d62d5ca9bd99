/*
 * Loads a single Leader by its id from the repository, with the injected IO dispatcher given to
 * the UseCase base class.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLeaderUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Int, Leader>(dispatcher) {
    /**
     * The return type is inferred from the repository call.
     */
    override suspend fun execute(parameters: Int) = leadersRepository.getLeader(parameters)
}
