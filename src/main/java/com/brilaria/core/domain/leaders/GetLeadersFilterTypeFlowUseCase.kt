/*
 * Streams the repository's leader filter type, converted into PredefinedFilterSortMethodModel.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.core.domain.leaders.model.PredefinedFilterSortMethodModel
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetLeadersFilterTypeFlowUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository
) {
    /**
     * Not a UseCase subclass, so no dispatcher is applied here; each emitted value goes through
     * the companion's toModel.
     */
    operator fun invoke(): Flow<PredefinedFilterSortMethodModel> =
        leadersRepository.getLeaderFilterType().map { with(PredefinedFilterSortMethodModel) { it.toModel() } }
}
