/*
 * Returns the maintenance notices to display, running on the injected IO dispatcher through the
 * UseCase base class.
 */
package com.brilaria.core.domain.maintenance.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.maintenance.model.MaintenanceData
import com.brilaria.core.domain.maintenance.repository.MaintenanceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetMaintenanceInfoUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val maintenanceRepository: MaintenanceRepository
) : UseCase<Unit, List<MaintenanceData>>(dispatcher) {

    override suspend fun execute(parameters: Unit): List<MaintenanceData> {
        // When the repository says maintenance should not be shown, nothing is returned, even if
        // active notices exist.
        if (maintenanceRepository.getShouldShowMaintenance() == false) {
            return emptyList()
        } else {
            // Drops inactive notices, so a list with only inactive entries gives an empty result.
            return maintenanceRepository.maintenanceInfo().filter { it.isActive }
        }
    }
}
