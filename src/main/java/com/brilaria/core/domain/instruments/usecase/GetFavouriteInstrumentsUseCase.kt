/*
 * Exposes the repository's favourite instruments stream as a use case, handing the IO dispatcher
 * to AlwaysSuccessFlowUseCase.
 */
package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The user's favourite instruments as they change.
 */
class GetFavouriteInstrumentsUseCase @Inject constructor(
    private val instrumentsRepository: InstrumentsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<List<Instrument>>(dispatcher) {

    /**
     * Adds no filtering or mapping: execute wraps the repository's flow as is, so each new
     * favourites list the repository emits reaches the collector unchanged.
     */
    operator fun invoke(): Flow<List<Instrument>> = execute { instrumentsRepository.favouriteInstruments }
}
