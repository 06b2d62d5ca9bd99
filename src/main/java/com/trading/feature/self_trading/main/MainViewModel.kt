/*
 * Holds the main screen's UI state and its one-shot events. Startup work runs in init: one
 * coroutine follows network connectivity, another fetches maintenance info and, if there is any,
 * stores it and asks for navigation. Screen callbacks flip dialog and sheet flags in a single
 * state flow. Logout, rate-us, Trustpilot and document calls run as coroutines in viewModelScope.
 * Events go through shared flows with no replay, so a value emitted while nobody collects is lost,
 * and two emitters wait for a subscriber first.
 */
package com.trading.feature.self_trading.main

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.common.fold
import com.brilaria.core.domain.authorization.usecase.LogoutUseCase
import com.brilaria.core.domain.connection.ConnectionManager
import com.brilaria.core.domain.maintenance.model.MaintenanceData
import com.brilaria.core.domain.maintenance.usecase.GetMaintenanceInfoUseCase
import com.brilaria.core.domain.rate_us.repository.RateUsRepository
import com.brilaria.core.domain.verification.upload_document.FetchDocumentsUseCase
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class MainViewModel @Inject constructor(
    connectionManager: ConnectionManager,
    private val rateUsRepository: RateUsRepository,
    private val logoutUseCase: LogoutUseCase,
    private val fetchDocumentsUseCase: FetchDocumentsUseCase,
    private val getMaintenanceInfoUseCase: GetMaintenanceInfoUseCase,
    @LocaleQualifier private val locale: () -> String,
) : ViewModel() {

    /**
     * Every change goes through update, which retries the copy atomically, so the connectivity
     * collector and dialog toggles never overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(MainState())
    val uiState: StateFlow<MainState> = _uiState.asStateFlow()

    /**
     * There is no replay or buffer: emit suspends until current subscribers take the value, and
     * with none it is dropped.
     */
    private val _uiActions = MutableSharedFlow<UiAction>()
    val uiActions: SharedFlow<UiAction> = _uiActions.asSharedFlow()

    private val showTrustpilotReview = MutableSharedFlow<Boolean>()

    /**
     * Exposes the Trustpilot stream as a plain Flow, so the screen can collect it but not emit
     * into it.
     */
    val state = State(showTrustpilotReview = showTrustpilotReview)

    init {
        viewModelScope.launch {
            // Runs for the ViewModel's whole life and stops when viewModelScope is cancelled.
            connectionManager.hasConnection.collect { hasConnection ->
                _uiState.update { it.copy(hasConnection = hasConnection) }
            }
        }
        viewModelScope.launch {
            // Only a success branch is given here, so a failed lookup leaves state unchanged.
            getMaintenanceInfoUseCase.invoke(Unit)
                .fold(
                    onSuccess = { items ->
                        launch {
                            // An empty list neither stores items nor navigates; the sheet flag is
                            // left for the screen to set through showMaintenanceBottomSheet.
                            if (items.isNotEmpty()) {
                                _uiState.update { it.copy(maintenanceItems = items) }
                                // The answer may come before the screen collects; an action
                                // emitted then would be dropped.
                                _uiActions.subscriptionCount.first { it > 0 }
                                _uiActions.emit(UiAction.NavigateToMaintenance)
                            }
                        }
                    }
                )
        }
    }

    fun showErrorDialog() {
        _uiState.update { it.copy(showErrorDialog = true) }
    }

    fun onErrorDialogDismiss() {
        _uiState.update { it.copy(showErrorDialog = false) }
    }

    /**
     * Returns the launched Job; navigation is emitted only when logout succeeds.
     */
    fun logout() = viewModelScope.launch {
        logoutUseCase.invoke(Unit)
            .fold(
                onSuccess = {
                    launch {
                        _uiActions.emit(UiAction.NavigateToLogOut)
                    }
                }
            )
    }

    /**
     * Both checks start again on every resume, each in its own coroutine.
     */
    fun onResume() {
        checkForRateUsConditions()
        checkForTrustpilotConditions()
    }

    fun fetchDocuments() {
        // The locale lambda is read at call time, so the current language is used each time; the
        // result is not kept.
        viewModelScope.launch { fetchDocumentsUseCase.invoke(locale()) }
    }

    private fun checkForRateUsConditions() {
        viewModelScope.launch {
            // Only ever opens the sheet; closing it is left to the screen calling
            // showRateAppBottomSheet(false).
            if (rateUsRepository.shouldShowInAppReview()) showRateAppBottomSheet(true)
        }
    }

    private fun checkForTrustpilotConditions() {
        viewModelScope.launch {
            if (rateUsRepository.shouldShowTrustpilotReview()) {
                // Asking marks it shown, so it must not be dropped before the screen collects.
                showTrustpilotReview.subscriptionCount.first { it > 0 }
                showTrustpilotReview.emit(true)
            }
        }
    }

    fun showLogoutDialog(show: Boolean) = _uiState.update { it.copy(showLogoutDialog = show) }

    fun showRateAppBottomSheet(show: Boolean) =
        _uiState.update { it.copy(showRateAppBottomSheet = show) }

    fun showMaintenanceBottomSheet(show: Boolean) =
        _uiState.update { it.copy(showMaintenanceBottomSheet = show) }

    /**
     * Connection is assumed present until connectionManager's first value arrives; every other
     * flag starts hidden.
     */
    data class MainState(
        val hasConnection: Boolean = true,
        val showErrorDialog: Boolean = false,
        val showLogoutDialog: Boolean = false,
        val showRateAppBottomSheet: Boolean = false,
        val showMaintenanceBottomSheet: Boolean = false,
        val maintenanceItems: List<MaintenanceData> = emptyList()
    )

    sealed interface UiAction {
        @JvmInline
        value class ShowSnackbar(val visuals: ForexSnackbarVisuals) : UiAction
        data object NavigateToLogOut : UiAction
        data object NavigateToSelfTrading : UiAction
        data object NavigateToMaintenance : UiAction
    }

    /**
     * Wraps flows that the screen collects alongside uiState, outside the copied MainState.
     */
    data class State(val showTrustpilotReview: Flow<Boolean>)
}
