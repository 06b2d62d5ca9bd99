/*
 * Loads the instruments a leader traded since the start of a chosen period. execute splits Params,
 * derives a start date counted back from today through getPeriodDates, and sends it to the
 * repository as the "start_date" query entry along with the account id.
 */
package com.brilaria.core.domain.leaders

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.chart.model.Period
import com.brilaria.core.domain.leaders.model.TradedInstrument
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import com.brilaria.core.util.extension.formatToIso
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLeaderTradedInstrumentsUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<GetLeaderTradedInstrumentsUseCase.Params, List<TradedInstrument>>(dispatcher) {

    override suspend fun execute(parameters: Params): List<TradedInstrument> {
        val (leaderId, period) = parameters
        val (startDate) = getPeriodDates(period)

        return leadersRepository.getTradedInstruments(
            accountId = leaderId,
            parameters = mapOf(
                "start_date" to startDate
            )
        )
    }

    /**
     * Counts back from the current local date by calendar units, so QUARTER subtracts three
     * months. The when covers every Period, so a new Period value has to be added here. Returns
     * ISO-formatted start and end strings.
     */
    private fun getPeriodDates(period: Period): Pair<String, String> {
        val today: LocalDate = LocalDate.now()
        val startDate = when(period) {
            Period.YEAR      -> today.minusYears(1)
            Period.HALF_YEAR -> today.minusMonths(6)
            Period.QUARTER   -> today.minusMonths(3)
            Period.ONE_MONTH -> today.minusMonths(1)
            Period.WEEK      -> today.minusWeeks(1)
        }
        val startDateStr = startDate.formatToIso()
        val endDateStr = today.formatToIso()

        return startDateStr to endDateStr
    }

    /**
     * accountId is destructured as leaderId in execute.
     */
    data class Params(val accountId: Int, val period: Period)
}
