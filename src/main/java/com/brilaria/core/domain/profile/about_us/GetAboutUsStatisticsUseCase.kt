/*
 * Use case with no input that returns the account and order counts from
 * StatisticsRepository.getForexStatisticsData. The injected IO dispatcher is handed to its UseCase
 * base.
 */
package com.brilaria.core.domain.profile.about_us

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.profile.about_us.model.AboutUsStatistics
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Company figures for the "about us" screen, from the statistics service.
 */
class GetAboutUsStatisticsUseCase @Inject constructor(
    private val statisticsRepository: StatisticsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, AboutUsStatistics>(dispatcher) {
    /**
     * Returns the repository's result unchanged; if the suspending call fails, the failure
     * propagates out of execute.
     */
    override suspend fun execute(parameters: Unit): AboutUsStatistics = statisticsRepository.getForexStatisticsData()
}
