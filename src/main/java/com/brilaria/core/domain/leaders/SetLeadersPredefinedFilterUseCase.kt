/*
 * Applies a predefined filter choice: the model is converted to a filter method entity through
 * toEntity, called inside the companion's scope, its query map is reported to copy-trading
 * analytics, and that same entity is stored through setLeaderFilters in the repository
 * GetLeadersUseCase queries for filters.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.leaders.model.PredefinedFilterSortMethodModel
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetLeadersPredefinedFilterUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val copyTradingAnalytics: CopyTradingAnalyticsInteractor
) : UseCase<PredefinedFilterSortMethodModel, Unit>(dispatcher) {

    override suspend fun execute(parameters: PredefinedFilterSortMethodModel) {
        val filterMethod = with(PredefinedFilterSortMethodModel) { parameters.toEntity() }

        copyTradingAnalytics.onFilterApply(filterMethod.queryMap)

        leadersRepository.setLeaderFilters(filterMethod)
    }
}
