package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * The instrument list's tabs: favourites first, then the groups in [groupPriorities] order.
 */
class GetInstrumentsCategoriesUseCase @Inject constructor(
    private val instrumentsRepository: InstrumentsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<Set<InstrumentCategory>>(dispatcher) {

    /**
     * Group display names in tab order; groups not listed follow them.
     */
    internal val groupPriorities = listOf(
        "Majors", "Crosses", "Exotic", "Metals", "Energies", "Crypto", "Indices", "US Stocks",
    )

    operator fun invoke(): Flow<Set<InstrumentCategory>> = execute {
        instrumentsRepository.allInstruments.transform { emitPrioritizedCategories(it, this@GetInstrumentsCategoriesUseCase) }
    }
}
