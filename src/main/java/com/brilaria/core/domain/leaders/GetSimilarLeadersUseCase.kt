/*
 * Loads one page of leaders similar to the leader with the given id, starting at the given offset.
 * It first reads the investment input through getInvestmentInputOrDefault and passes only its
 * amount along, from the same repository SetInvestmentInputUseCase writes to.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.investment.repository.InvestmentRepository
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.Meta
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetSimilarLeadersUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    private val investmentRepository: InvestmentRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<GetSimilarLeadersUseCase.Params, PaginatorResult<Leader, Meta>>(dispatcher) {

    override suspend fun execute(parameters: Params): PaginatorResult<Leader, Meta> {
        val investmentInput = investmentRepository.getInvestmentInputOrDefault()

        return leadersRepository.getSimilarLeadersList(
            id = parameters.id,
            currentOffset = parameters.offset,
            investment = investmentInput.investmentAmount
        )
    }

    /**
     * Offset is passed through as the page start; no page size is sent from this use case, unlike
     * GetLeadersUseCase.
     */
    data class Params(
        val id: Int,
        val offset: Int
    )
}
