/*
 * Looks up one instrument by name through InstrumentsRepository, as a UseCase given the IO
 * dispatcher.
 */
package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The instrument of the given name; fails when there is none.
 */
class GetInstrumentUseCase @Inject constructor(
    private val instrumentsRepository: InstrumentsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<String, Instrument>(dispatcher) {

    /**
     * requireNotNull turns a missing instrument into an IllegalArgumentException, so for "XYZ" the
     * message is "No instrument XYZ" and callers never receive null.
     */
    override suspend fun execute(parameters: String): Instrument =
        requireNotNull(instrumentsRepository.getInstrument(parameters)) { "No instrument $parameters" }
}
