/*
 * Builds one fixed manual leader filter (follower control on, sort by perf_score2), stores it
 * through the repository, then calls onFiltersReset. It takes no input and runs on the injected IO
 * dispatcher through the UseCase base.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.leaders.model.filter.FilterMethodEntity
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetPrivateLeaderFilterUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) {
        val filterMethod = FilterMethodEntity.Manual(
            mapOf(
                "follower_control" to true.toString(),
                "sort" to "perf_score2"
            )
        )

        leadersRepository.setLeaderFilters(filterMethod)

        // Runs only after setLeaderFilters has returned, so the reset call always comes after the
        // new filter is set.
        leadersRepository.onFiltersReset()
    }
}
