/*
 * Use case with no input that returns the "opened accounts" chart points from
 * StatisticsRepository. The injected IO dispatcher is handed to its UseCase base.
 */
package com.brilaria.core.domain.profile.about_us

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.profile.about_us.model.AboutUsChartData
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Points of the "opened accounts" chart of the "about us" screen.
 */
class GetUserCountChartDataUseCase @Inject constructor(
    private val statisticsRepository: StatisticsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, AboutUsChartData>(dispatcher) {
    /**
     * getUserCountChartData is an ordinary, non-suspending call, so it runs in whatever context
     * execute is called in.
     */
    override suspend fun execute(parameters: Unit): AboutUsChartData = statisticsRepository.getUserCountChartData()
}
