/*
 * Contract for instrument data: streams of all instruments by category, of unique instruments, of
 * favourites and of single instrument updates, plus suspend calls that load, subscribe,
 * unsubscribe and reorder. The use cases in this package read favouriteInstruments and
 * allInstruments, and GetInstrumentUseCase turns a null from getInstrument into a failure.
 */
package com.brilaria.core.domain.instruments.repository

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface InstrumentsRepository {
    val allInstruments: StateFlow<Map<InstrumentCategory, List<Instrument>>>

    val updatedInstrument: Flow<Instrument>

    val instrumentSubscribeAction: SharedFlow<String>

    val uniqueInstruments: Flow<Map<InstrumentCategory, List<Instrument>>>

    val favouriteInstruments: Flow<List<Instrument>>

    fun getInstrumentFlow(name: String): Flow<Instrument>

    fun getInstrumentsByCategory(category: InstrumentCategory?): Flow<List<Instrument>>

    /**
     * A nullable result; GetInstrumentUseCase rejects null instead of passing it on.
     */
    suspend fun getInstrument(name: String): Instrument?

    suspend fun loadInstrumentCategories()

    suspend fun updateInstrumentSorting(instrumentNames: List<String>)

    suspend fun setInstrumentIndex(instrument: Instrument, newIndex: Int)

    suspend fun subscribeInstrument(instrumentName: String, withApiRequest: Boolean = true)

    suspend fun unsubscribeInstrument(instrumentName: String)

    suspend fun marketsNotClosed(): Boolean

}
