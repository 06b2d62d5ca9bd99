/*
 * Turns user-chosen filters into a query map, reports that map to copy-trading analytics, appends
 * a fixed sort key and stores the result as a manual filter method in the leaders repository.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.filters.model.Filters
import com.brilaria.core.domain.filters.model.toQueryMap
import com.brilaria.core.domain.leaders.model.filter.FilterMethodEntity
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Set filters which will be used to get leaders list through [GetLeadersUseCase]
 */
class SetLeadersFilterUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val copyTradingAnalytics: CopyTradingAnalyticsInteractor
) : UseCase<Filters, Unit>(dispatcher) {

    override suspend fun execute(parameters: Filters) {
        val queryMap = parameters.toQueryMap()

        copyTradingAnalytics.onFilterApply(queryMap)

        // The sort is added after analytics is called, so the reported map lacks it; if the
        // filters already produce a "sort" key, this value replaces it.
        val queryMapWithSort = queryMap + ("sort" to "perf_score2")

        val filterMethod = FilterMethodEntity.Manual(queryMapWithSort)

        leadersRepository.setLeaderFilters(filterMethod)
    }
}
