/*
 * Turns a stream of chosen categories into a stream of instrument lists, asking the repository for
 * each category and running it through the base class's execute.
 */
package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class ObserveInstrumentsByCategoryUseCase @Inject constructor(
    private val instrumentsRepository: InstrumentsRepository,
    @IoDispatcher
    dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<List<Instrument>>(dispatcher) {

    operator fun invoke(instrumentCategory: Flow<InstrumentCategory>): Flow<List<Instrument>> {
        return execute {
            // When a new category arrives, the previous category's repository flow is cancelled,
            // so a switch from A to B stops any further A lists from being emitted.
            instrumentCategory.flatMapLatest {
                instrumentsRepository.getInstrumentsByCategory(it)
            }
        }
    }
}
