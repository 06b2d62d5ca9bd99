/*
 * Builds a leader account's chart model. It turns the requested period into a start and end date
 * pair that ends today, and loads chart data for that account and chart type from the leaders
 * repository. It then maps the result through ChartMapper together with the original parameters.
 */
package com.brilaria.core.domain.chart

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.chart.mapper.ChartMapper
import com.brilaria.core.domain.chart.model.ChartModel
import com.brilaria.core.domain.chart.model.ChartParams
import com.brilaria.core.domain.chart.model.Period
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import com.brilaria.core.util.extension.formatToIso
import kotlinx.coroutines.CoroutineDispatcher
import java.time.LocalDate
import javax.inject.Inject

class GetLeaderChartUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<ChartParams, ChartModel>(dispatcher) {

    override suspend fun execute(parameters: ChartParams): ChartModel {
        val (startDate, endDate) = getPeriodDates(parameters.period)

        val chartData = leadersRepository.loadLeaderChartData(
            accountId = parameters.accountId,
            chartType = parameters.type.id,
            precision = PRECISION_PARAM,
            startDate = startDate,
            endDate = endDate
        )

        // with(ChartMapper) brings the mapper's toModel extension into scope, and it receives the
        // original parameters alongside the loaded data.
        return with(ChartMapper) { chartData.toModel(parameters) }
    }

    /**
     * The when is exhaustive over Period, so a new period value needs a branch here. Subtracting
     * months clamps to the month end, so a 31st minus one month gives the last day of a 30-day
     * month.
     */
    private fun getPeriodDates(period: Period): Pair<String, String> {
        // "Today" is taken from the system clock in the default time zone.
        val endDate = LocalDate.now()
        val startDate = when (period) {
            Period.WEEK -> endDate.minusWeeks(1)
            Period.ONE_MONTH -> endDate.minusMonths(1)
            Period.QUARTER -> endDate.minusMonths(3)
            Period.HALF_YEAR -> endDate.minusMonths(6)
            Period.YEAR -> endDate.minusYears(1)
        }

        return startDate.formatToIso() to endDate.formatToIso()
    }

    companion object {
        /**
         * Sent as the precision argument of every chart request.
         */
        private const val PRECISION_PARAM = "d"
    }
}
