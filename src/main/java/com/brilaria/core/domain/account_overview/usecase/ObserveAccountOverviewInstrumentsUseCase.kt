/*
 * Emits the favorite-category instruments whose order list mapping is non-empty, re-filtering on
 * each instrument update or tick; tick values themselves are ignored.
 */
package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.instruments.mapper.InstrumentMapper
import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.ticker.repository.TicksRepository
import com.brilaria.core.domain.trade.Tick

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onStart

import timber.log.Timber

class ObserveAccountOverviewInstrumentsUseCase @Inject constructor(
    val instrumentMapper: InstrumentMapper,
    private val instrumentsRepository: InstrumentsRepository,
    private val ticksRepository: TicksRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : AlwaysSuccessFlowUseCase<List<Instrument>>(dispatcher) {

    operator fun invoke(): Flow<List<Instrument>> = execute {
        // combine waits for one value from each source, so the seeded empty tick lets the first
        // instrument list through without a live tick, while conflate drops ticks arriving faster
        // than filtering runs.
        combine(
            instrumentsRepository.getInstrumentsByCategory(FavoriteCategory),
            ticksRepository.tickData()
                .conflate()
                .onStart<Tick> { emit(Tick.empty()) }.catch { throwable: Throwable ->
                    Timber.w("Failed to ticks update")
                    // After a tick failure the tick source completes with this value, so later
                    // emissions come only from instrument changes.
                    emit(Tick.empty())
                }
        ) { instruments, _ ->
            instruments.filter {
                // Runs again on every tick, so the result can change even when the instrument list
                // does not.
                instrumentMapper.mapToOrderList(it).isNotEmpty()
            }
        }
    }
}
