/*
 * Streams one instrument by name, combining a repository lookup for the starting value with the
 * repository's shared update stream, wrapped by the base class's execute using the injected IO
 * dispatcher.
 */
package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart

class ObserveInstrumentDataUseCase @Inject constructor(
    @IoDispatcher
    dispatcher: CoroutineDispatcher,
    private val instrumentsRepository: InstrumentsRepository,
) : AlwaysSuccessFlowUseCase<Instrument>(dispatcher) {

    // Emits the current instrument first, then every later update for the same name
    operator fun invoke(instrumentName: String): Flow<Instrument> {
        return execute {
            // The update stream carries changes for all instruments, so only exact, case-sensitive
            // name matches pass.
            instrumentsRepository.updatedInstrument
                .filter { it.name == instrumentName }
                .onStart {
                    // Runs before the updates are collected; if the lookup returns null, nothing
                    // is emitted until the first matching update arrives.
                    instrumentsRepository.getInstrument(instrumentName)?.also { emit(it) }
                }
        }
    }
}
