/*
 * Reads the leader investment input as a UseCase given the IO dispatcher.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.investment.model.InvestmentData
import com.brilaria.core.domain.investment.repository.InvestmentRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The investment the user entered for leaders, or the default one.
 */
class GetInvestmentInputUseCase @Inject constructor(
    private val investmentRepository: InvestmentRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, InvestmentData>(dispatcher) {

    /**
     * Uses getInvestmentInputOrDefault rather than the nullable getInvestmentInput, so the result
     * is never null.
     */
    override suspend fun execute(parameters: Unit): InvestmentData = investmentRepository.getInvestmentInputOrDefault()
}
