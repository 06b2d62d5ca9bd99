/*
 * Ranks the map's categories by the use case's group priorities and emits them as one ordered set,
 * with FavoriteCategory first, to the flow collector; set union drops a duplicate FavoriteCategory
 * key.
 */
package com.brilaria.core.domain.instruments.usecase

import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import com.brilaria.core.domain.instruments.model.SectionCategory
import kotlinx.coroutines.flow.FlowCollector

// Emits the favorites first, then the categories ordered by their position in the group priorities;
// categories without a priority go last.
internal suspend fun FlowCollector<Set<InstrumentCategory>>.emitPrioritizedCategories(
    allInstruments: Map<InstrumentCategory, List<Instrument>>,
    useCase: GetInstrumentsCategoriesUseCase
) {
    // Non-section categories and unlisted section names share rank groupPriorities.size, and the
    // stable sort keeps map order on ties; with priorities [Forex, Stocks], Forex ranks 0, Stocks
    // 1, others 2.
    val sortedCategories = setOf(FavoriteCategory) +
            allInstruments.keys.sortedWith(Comparator { a, b ->
                val priorityA =
                    if (a !is SectionCategory) useCase.groupPriorities.size else useCase.groupPriorities.indexOf(
                        a.name
                    )
                        .takeIf { it >= 0 } ?: useCase.groupPriorities.size
                val priorityB =
                    if (b !is SectionCategory) useCase.groupPriorities.size else useCase.groupPriorities.indexOf(
                        b.name
                    )
                        .takeIf { it >= 0 } ?: useCase.groupPriorities.size
                priorityA.compareTo(priorityB)
            })
    emit(sortedCategories.toSet())
}
