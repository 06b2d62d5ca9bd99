package com.brilaria.core.domain.ticker.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.ticker.TickProvider
import com.brilaria.core.domain.ticker.repository.TicksRepository
import com.brilaria.core.domain.trade.Tick
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * Observe Ticks UseCase
 *
 * Use Case to observe the latest ticks
 *
 */
class ObserveTicksUseCase @Inject constructor(
    private val ticksRepository: TicksRepository,
    private val ticksCache: TickProvider,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : AlwaysSuccessFlowUseCase<Tick>(dispatcher = dispatcher) {


    /**
     * Invoke
     *
     * Invoke the use case to get the flow of the latest ticks
     *
     * @param name The name of the ticker to filter
     *
     * @return A flow of the latest ticks
     */
    operator fun invoke(name: String? = null): Flow<Tick> = execute {
        // Conflate keeps only the newest tick while the collector is busy, so slow subscribers
        // skip intermediate ticks.
        ticksRepository.tickData()
            .onStart {
                val latestTick = ticksCache.getLatestTick(name)
                // Emitted before any live tick so subscribers start with a value; with a name set,
                // the empty placeholder survives only if its instrumentName matches.
                emit(latestTick ?: Tick.empty())
            }
            .filterNotNull()
            .conflate()
            .transformLatest { tick ->
                if (name != null) {
                    // Exact, case-sensitive match; a null name passes every tick.
                    if (tick.instrumentName == name)
                        emit(tick)
                } else
                    emit(tick)
            }
    }
}
