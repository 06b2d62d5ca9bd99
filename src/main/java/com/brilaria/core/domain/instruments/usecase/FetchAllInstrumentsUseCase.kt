/*
 * Starts loading of instrument categories through the repository on the injected IO dispatcher; it
 * takes no input and returns nothing, so loaded data has to be read elsewhere.
 */
package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class FetchAllInstrumentsUseCase @Inject constructor(
    private val instrumentsRepository: InstrumentsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) {
        instrumentsRepository.loadInstrumentCategories()
    }
}
