/*
 * A Hilt-injected view model whose single action runs SetShouldShowMaintenanceUseCase with a Unit
 * argument.
 */
package com.brilaria.feature.auth.authorization.maintenance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.core.domain.maintenance.usecase.SetShouldShowMaintenanceUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MaintenanceViewmodel @Inject constructor(
    private val setShouldShowMaintenanceUseCase: SetShouldShowMaintenanceUseCase,
    ) : ViewModel() {

    fun onAction() {
        // Launched in viewModelScope, so onAction returns at once and the work is cancelled if the
        // view model is cleared first.
        viewModelScope.launch {
            setShouldShowMaintenanceUseCase(Unit)
        }
    }

}
