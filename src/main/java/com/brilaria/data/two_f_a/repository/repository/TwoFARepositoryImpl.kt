/*
 * Asks the forex network client whether two-factor authentication is enabled, sending the current
 * locale and a bearer token awaited from the session repository's Rx source.
 */
package com.brilaria.data.two_f_a.repository.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.two_f_a.repository.TwoFARepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.toBearer
import kotlinx.coroutines.rx2.await

internal class TwoFARepositoryImpl(
    @LocaleQualifier private val locale: () -> String,
    private val apiClient: ForexNetworkClient,
    private val sessionRepository: SessionRepository,
): TwoFARepository {

    /**
     * Only the boolean flag is taken from the response; any error from the token lookup or the
     * request propagates to the caller.
     */
    override suspend fun isTwoFAEnabled(): Boolean = apiClient.getIsTwoFAEnabled(
        locale = locale(),
        token = getToken()
    ).isTwoFAEnabled

    /**
     * Fetched on every request rather than cached.
     */
    private suspend fun getToken(): String = sessionRepository.getTraderRoomToken().await()
        .token.toBearer()
}
