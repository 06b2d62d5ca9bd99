/*
 * Turns a stream of search queries into a stream of instrument lists. Each query switches to the
 * repository's instrument stream, which is flattened into instrument–category pairs and filtered
 * by the query before being emitted through the base class's execute.
 */
package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.instruments.model.InstrumentWithCategory
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest

class ObserveInstrumentsBySearchQueryUseCase @Inject constructor(
    private val instrumentsRepository: InstrumentsRepository,
    @IoDispatcher
    dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<List<InstrumentWithCategory>>(dispatcher) {

    operator fun invoke(searchQuery: Flow<String>): Flow<List<InstrumentWithCategory>> = execute {
        // Each new query cancels the collection for the previous one, so only the latest query's
        // results are emitted.
        searchQuery
            .flatMapLatest { query ->
                instrumentsRepository
                    .uniqueInstruments
                    .transformLatest {
                        // Each category entry becomes one pair per instrument, in the entry's
                        // order; for example, a category with 3 instruments gives 3 items.
                        val instrumentsByCategory = it.flatMap { (category, instruments) ->
                            instruments.map { InstrumentWithCategory(it, category) }
                        }

                        // A blank query such as "  " keeps every instrument. Otherwise the name or
                        // the description must contain the query, ignoring case, so "gold" matches
                        // "Gold Spot".
                        val instrumentsByQuery = if (query.isNullOrBlank())
                            instrumentsByCategory
                        else
                            instrumentsByCategory.filter {
                                it.instrument.name.contains(query, true) ||
                                        it.instrument.description.contains(query, true)
                            }

                        emit(instrumentsByQuery)
                    }
                    .filterNotNull()
            }
    }
}
