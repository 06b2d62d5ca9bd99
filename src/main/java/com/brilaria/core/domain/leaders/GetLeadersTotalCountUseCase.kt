/*
 * Returns how many leaders match a search query and filters by asking the repository for a leader
 * list and reading only the total count from its metadata.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.filters.model.Filters
import com.brilaria.core.domain.filters.model.toQueryMap
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLeadersTotalCountUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<GetLeadersTotalCountUseCase.GetTotalParams, Int>(dispatcher) {

    override suspend fun execute(parameters: GetTotalParams): Int {
        val (query, filters) = parameters

        // The leader_set entry from Params.LeaderType.ALL is placed first, so with map plus, any
        // leader_set key produced by filters.toQueryMap() replaces it.
        val paramsMap: Map<String, String> = mapOf("leader_set" to Params.LeaderType.ALL.paramValue) + filters.toQueryMap()
        // Only the total count from the page metadata is needed, so an empty page is requested
        val result = leadersRepository.getLeadersList(query, 0, 0, paramsMap)
        return result.meta.totalCount
    }

    data class GetTotalParams(
        val query: String,
        val filters: Filters
    )
}
