/*
 * Has the repository set the expiry of the show-maintenance flag, taking no input and returning
 * nothing, on the injected IO dispatcher.
 */
package com.brilaria.core.domain.maintenance.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.maintenance.repository.MaintenanceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetShouldShowMaintenanceUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val maintenanceRepository: MaintenanceRepository
) : UseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) =
        maintenanceRepository.setShouldShowMaintenanceExpiry()

}
