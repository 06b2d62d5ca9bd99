/*
 * Remote instrument calls: the full list, per-name subscribe and unsubscribe, subscribing a
 * category group (group defaults to empty), and per-name sort indexes.
 */
package com.brilaria.core.domain.instruments.repository

import com.brilaria.core.domain.instruments.model.Instrument

interface InstrumentsService {
    suspend fun getAllInstruments(): List<Instrument>

    suspend fun subscribeInstrument(instrumentName: String)

    suspend fun unsubscribeInstrument(instrumentName: String)

    suspend fun subscribeGroup(category: String, group: String = "")

    suspend fun setSortIndex(name: String, index: Int)

}
