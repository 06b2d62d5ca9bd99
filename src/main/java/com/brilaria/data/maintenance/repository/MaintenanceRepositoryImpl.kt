/*
 * Fetches maintenance notices for the current locale, authenticated with a bearer token from the
 * session, maps them to domain models and keeps only active ones. It also stores a suppression
 * window in preferences: setting it records the next local midnight, and the check reports false
 * until that moment passes.
 */
package com.brilaria.data.maintenance.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.maintenance.model.MaintenanceData
import com.brilaria.core.domain.maintenance.repository.MaintenanceRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.toBearer
import com.brilaria.core.preferences_store.ForexPreferencesStore
import com.brilaria.data.maintenance.mapper.MaintenanceMapper
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.rx2.await

class MaintenanceRepositoryImpl(
    @LocaleQualifier private val locale: () -> String,
    private val apiClient: ForexNetworkClient,
    private val sessionRepository: SessionRepository,
    private val mapper: MaintenanceMapper,
    private val forexPreferencesStore: ForexPreferencesStore
) : MaintenanceRepository {

    companion object {
        /**
         * Preference key holding the epoch-millis time until which the maintenance notice is
         * suppressed.
         */
        const val SHOULD_SHOW_MAINTENANCE = "should_show_maintenance"
    }

    override suspend fun maintenanceInfo(): List<MaintenanceData> {
        val languageCode = locale()
        val token = getToken()
        return apiClient.getMaintenance(locale = languageCode, token = token).map {
            mapper.maintenanceToModel(it)
        }.filter {
            it.isActive
        }
    }

    override suspend fun setShouldShowMaintenanceExpiry() {
        val expiresAt =expiryAtNextMidnightMillis()
        forexPreferencesStore.setLong(SHOULD_SHOW_MAINTENANCE, expiresAt)
    }

    override suspend fun getShouldShowMaintenance(): Boolean {
        // A missing key defaults to 0, which the current time always exceeds, so the notice shows
        // until the window is first set.
        val  expiryTime = forexPreferencesStore.getLong(SHOULD_SHOW_MAINTENANCE, 0)
        return if (System.currentTimeMillis() < expiryTime) false else true
    }

    private suspend fun getToken(): String {
        return sessionRepository.getTraderRoomToken().await().token.toBearer()
    }

    /**
     * Moves forward one day, then truncates to that date's start in the system zone: called at
     * 23:59 it returns one minute later, and at 00:01 nearly a full day later.
     */
    private fun expiryAtNextMidnightMillis(): Long {
        return ZonedDateTime.now(ZoneId.systemDefault())
            .plusDays(1)
            .toLocalDate()
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }
}
