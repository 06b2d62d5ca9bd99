/*
 * Builds one page request for the leaders list from the query, the offset, a fixed page size of
 * 20, the leader type and a descending order. The filters saved by the two Set filter use cases
 * are added unless the type is the watched list, and the repository's paginated result is returned
 * as is.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.Meta
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLeadersUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Params, PaginatorResult<Leader, Meta>>(dispatcher) {

    override suspend fun execute(parameters: Params): PaginatorResult<Leader, Meta> {
        val query = parameters.query
        val offset = parameters.offset
        // "leader_set" carries the type's paramValue, so every request names its leader set
        // whether or not filters apply.
        val typeParameter = with(parameters.leadersType) { "leader_set" to paramValue }
        val sortParameter = DESC_ORDER_PARAMETER
        val mandatoryParameters = mapOf(typeParameter, sortParameter)
        // Watched leaders are listed without the user's saved filters
        val userFilters = when {
            parameters.leadersType.isWatched -> emptyMap()
            else -> leadersRepository.getLeaderFilters()
        }

        // On duplicate keys the right-hand map wins, so a saved filter holding "leader_set" or
        // "order" replaces the mandatory value.
        val requestParameters = mandatoryParameters + userFilters

        return leadersRepository.getLeadersList(query, offset, PAGE_SIZE, requestParameters)
    }

    companion object {
        private const val PAGE_SIZE = 20

        private val DESC_ORDER_PARAMETER = "order" to "desc"
    }
}
