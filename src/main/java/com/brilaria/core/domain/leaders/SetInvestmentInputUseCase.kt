/*
 * Stores the given investment data in the investment repository and returns nothing;
 * GetSimilarLeadersUseCase reads that repository through getInvestmentInputOrDefault and sends its
 * investment amount with each similar-leaders request.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.investment.model.InvestmentData
import com.brilaria.core.domain.investment.repository.InvestmentRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetInvestmentInputUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val investmentRepository: InvestmentRepository
) : UseCase<InvestmentData, Unit>(dispatcher) {

    override suspend fun execute(parameters: InvestmentData) {
        investmentRepository.setInvestmentInput(parameters)
    }
}
