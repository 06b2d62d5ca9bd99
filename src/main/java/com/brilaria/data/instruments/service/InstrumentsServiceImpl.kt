/*
 * Wraps the instrument endpoints of RestService as suspend calls. Each call reads the marketplace
 * session id, issues the Rx request and awaits it, so failures surface as exceptions.
 * getAllInstruments also maps each item to a domain Instrument. Nothing is cached, and every
 * request fails before it is sent if no session id is available.
 */
package com.brilaria.data.instruments.service

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import com.brilaria.core.domain.instruments.repository.InstrumentsService
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.network.rest.RestService
import com.brilaria.data.utils.extension.toModel
import kotlinx.coroutines.rx2.await

class InstrumentsServiceImpl(
    private val sessionRepository: SessionRepository,
    private var rest: RestService,
) : InstrumentsService {
    private var _subscribedInstrumentCategory: InstrumentCategory? = null

    override suspend fun getAllInstruments(): List<Instrument> {
        // await suspends until the Rx source completes and rethrows its error.
        return rest.getInstruments(sid = getSid(), type = "*")
            .await()
            .map { it.toModel() }
    }

    override suspend fun subscribeInstrument(instrumentName: String) {
        rest.subscribe(sid = getSid(), name = instrumentName).await()
    }

    override suspend fun unsubscribeInstrument(instrumentName: String) {
        rest.unsubscribe(sid = getSid(), name = instrumentName).await()
    }

    override suspend fun subscribeGroup(category: String, group: String) {
        rest.subscribeGroup(sid = getSid(), category = category, group = group).await()
    }

    override suspend fun setSortIndex(name: String, index: Int) {
        rest.setSortIndex(sid = getSid(), name = name, index = index).await()
    }

    /**
     * The id is read on every call, so a session change applies to the next request. A missing
     * session, marketplaceSession or sid all end in IllegalArgumentException.
     */
    private fun getSid(): String {
        return sessionRepository.getSession()?.marketplaceSession?.sid
            ?: throw IllegalArgumentException("No active session")
    }
}
