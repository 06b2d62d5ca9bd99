/*
 * Contract for reading whether maintenance should be shown, setting that flag's expiry, and
 * fetching the maintenance notices.
 */
package com.brilaria.core.domain.maintenance.repository

import com.brilaria.core.domain.maintenance.model.MaintenanceData

interface MaintenanceRepository {

    suspend fun getShouldShowMaintenance(): Boolean

    suspend fun setShouldShowMaintenanceExpiry()

    suspend fun maintenanceInfo(): List<MaintenanceData>

}
