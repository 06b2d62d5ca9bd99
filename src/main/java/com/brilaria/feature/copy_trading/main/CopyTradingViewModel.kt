/*
 * Backs the copy-trading screen, exposing persistent screen state through a StateFlow and one-off
 * events (navigation, snackbar) through a SharedFlow. On creation it starts three independent
 * coroutines: one mirrors connectivity into the state, one loads maintenance info and, when any
 * exists, stores it and emits a navigation event, and one fetches the user. Public methods save
 * the chosen trading method, trigger navigation or logout, and flip the dialog and bottom-sheet
 * flags.
 */
package com.brilaria.feature.copy_trading.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.authorization.usecase.LogoutUseCase
import com.brilaria.core.domain.connection.ConnectionManager
import com.brilaria.core.domain.maintenance.model.MaintenanceData
import com.brilaria.core.domain.maintenance.usecase.GetMaintenanceInfoUseCase
import com.brilaria.core.domain.preferences.model.TradingMethodModel
import com.brilaria.core.domain.preferences.usecase.SetCurrentTradingMethodUseCase
import com.brilaria.core.domain.verification.FetchUserUseCase
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CopyTradingViewModel @Inject constructor(
        private val setCurrentTradingMethodUseCase: SetCurrentTradingMethodUseCase,
        private val logoutUseCase: LogoutUseCase,
        private val fetchUserUseCase: FetchUserUseCase,
        private val getMaintenanceInfoUseCase: GetMaintenanceInfoUseCase,
        connectionManager: ConnectionManager
) : ViewModel() {

    sealed interface UiAction {
        data object NavigateToSelfTrading : UiAction

        data object NavigateToMaintenance : UiAction

        data object NavigateToLogOut : UiAction

        @JvmInline value class ShowSnackbar(val visuals: ForexSnackbarVisuals) : UiAction
    }

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event, and an event emitted while nothing is collecting is lost.
     */
    private val _uiActions = MutableSharedFlow<UiAction>()
    val uiActions: SharedFlow<UiAction> = _uiActions.asSharedFlow()

    /**
     * All writes go through update, so concurrent coroutines each apply their copy to the latest
     * state instead of overwriting one another.
     */
    private val _uiState = MutableStateFlow(CopyTradingState())
    val uiState: StateFlow<CopyTradingState> = _uiState.asStateFlow()

    data class CopyTradingState(
            val hasConnection: Boolean = true,
            val showLogoutDialog: Boolean = false,
            val showMaintenanceBottomSheet: Boolean = false,
            val maintenanceItems: List<MaintenanceData> = emptyList()
    )

    init {
        // Observe network connection changes
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime because viewModelScope is cancelled only when the
            // ViewModel is cleared.
            connectionManager.hasConnection.collect { isConnected ->
                _uiState.update { it.copy(hasConnection = isConnected) }
            }
        }

        // Navigate to maintenance info when any is reported
        viewModelScope.launch {
            getMaintenanceInfoUseCase(Unit).fold(
                onSuccess = { data ->
                    launch {
                        // An empty list leaves the state untouched and emits nothing, so the
                        // screen stays put.
                        if (data.isNotEmpty()) {
                            // Items are stored before the event is emitted, so a collector
                            // reacting to NavigateToMaintenance already finds them in uiState.
                            _uiState.update { it.copy(maintenanceItems = data) }
                            _uiActions.emit(UiAction.NavigateToMaintenance)
                        }
                    }
                }
            )
        }
        // check for user details
        viewModelScope.launch {
            // The result is not used in this class.
            fetchUserUseCase(Unit)
        }
    }

    fun onStart() {
        viewModelScope.launch {
            setCurrentTradingMethodUseCase(TradingMethodModel.COPY)
        }
    }

    fun onNavigateToSelfTrading() {
        viewModelScope.launch {
            // The method is saved before the event is emitted, so navigation happens only after
            // the preference write has returned.
            setCurrentTradingMethodUseCase(TradingMethodModel.SELF)
            _uiActions.emit(UiAction.NavigateToSelfTrading)
        }
    }

    /**
     * Returning the Job lets a caller wait for or cancel the logout.
     */
    fun logout(): Job = viewModelScope.launch {
        logoutUseCase(Unit)
            .fold(
                onSuccess = {
                    launch {
                        // Emitted only from the success branch, so navigation to logout depends on
                        // the use case succeeding.
                        _uiActions.emit(UiAction.NavigateToLogOut)
                    }
                }
            )
    }

    fun showLogoutDialog(show: Boolean) {
        _uiState.update { it.copy(showLogoutDialog = show) }
    }

    fun showMaintenanceBottomSheet(show: Boolean) {
        _uiState.update { it.copy(showMaintenanceBottomSheet = show) }
    }
}
