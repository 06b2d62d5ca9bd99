/*
 * Returns the Trading Central token for the current session, using the one cached on the session
 * when present, otherwise fetching it from the calendar events service by user id.
 */
package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.calendar.service.CalendarEventsService
import com.brilaria.core.domain.session.repository.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class GetTradingCentralTokenUseCase @Inject constructor(
    private val calendarEventsService: CalendarEventsService,
    private val sessionRepository: SessionRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, String>(dispatcher) {

    override suspend fun execute(parameters: Unit): String {
        // With no session there is no user id to fetch a token for, so this fails instead of
        // returning a token.
        val session = sessionRepository.getSessionRx().await().get()
            ?: throw IllegalStateException("No session")
        session.tradingCentralToken?.let { return it }
        val userId = session.user.id.toString()
        val token = calendarEventsService.getTradingCentralToken(userId).await()
        // Stored before returning so later calls take the cached path and skip the service.
        sessionRepository.setTradingCentralToken(token)
        return token
    }
}
