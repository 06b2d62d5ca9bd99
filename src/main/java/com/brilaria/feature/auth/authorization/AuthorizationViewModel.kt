/*
 * Drives the authorization screen's post-fingerprint step. It keeps the chosen authorization type
 * and connectivity in a StateFlow, and sends one-off navigation and bottom-sheet actions through a
 * SharedFlow. The screen must call setAuthorizationType before onFingerprintResolved, which picks
 * a path from that type and then clears it. Analytics taps are forwarded to the interactor, and
 * logout emits navigation only when the use case succeeds.
 */
package com.brilaria.feature.auth.authorization

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.analytics.analytics.interactors.authorization.AuthorizationAnalyticsInteractor
import com.brilaria.common.fold
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.authorization.usecase.LogoutUseCase
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.connection.ConnectionManager
import com.brilaria.feature.auth.shared_data.model.AuthorizationType
import com.brilaria.feature.auth.shared_data.model.InteractionEventType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AuthorizationViewModel @Inject constructor(
    private val authorizationAnalyticsInteractor: AuthorizationAnalyticsInteractor,
    private val authRepository: AuthRepository,
    private val logoutUseCase: LogoutUseCase,
    private val flavorProvider: FlavorProvider,
    connectionManager: ConnectionManager,
    @ApplicationContext context: Context,
) : ViewModel() {

    /**
     * With no replay and no buffer, emit suspends until collectors take the action, and an action
     * emitted while nobody collects is lost.
     */
    private val _uiActions = MutableSharedFlow<UiAction>()
    val uiActions = _uiActions.asSharedFlow()
    private val _uiState = MutableStateFlow(AuthorizationState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Collects for the whole life of viewModelScope, so connectivity changes keep updating
            // hasConnection until the ViewModel is cleared.
            connectionManager.hasConnection.collect { hasConnection ->
                _uiState.update { it.copy(hasConnection = hasConnection) }
            }
        }
    }

    fun onFingerprintResolved() {
        viewModelScope.launch {
            // The type is read once, when the coroutine runs. If it is null because
            // setAuthorizationType was not called, the else branch emits nothing.
            when (_uiState.value.authorizationType) {
                AuthorizationType.REG_PHONE, AuthorizationType.REG_EMAIL -> {
                    // Registration marks the user authorized and logs the biometry event before
                    // navigating. Login paths only navigate.
                    authRepository.setAuthorizationStatus(true)
                    onInteractionEvent(InteractionEventType.REGISTER_ENABLED_BIOMETRY)
                    if (flavorProvider.getNavigateToCopyTrading()) {
                        _uiActions.emit(UiAction.NavigateToCopyTrading)
                    } else {
                        _uiActions.emit(UiAction.NavigateToSelfTrading)
                    }
                }

                AuthorizationType.LOGIN_PHONE, AuthorizationType.LOGIN_EMAIL -> navigateToTrading()
                else -> Unit
            }
            // Clearing the type means a repeated callback does nothing until setAuthorizationType
            // is called again.
            _uiState.update { it.copy(authorizationType = null) }
        }
    }

    fun onFingerprintError() {
        viewModelScope.launch {
            _uiActions.emit(UiAction.OpenFingerprintErrorBottomSheet)
        }
    }

    fun setAuthorizationType(authorizationType: AuthorizationType) {
        _uiState.update { it.copy(authorizationType = authorizationType) }
    }

    /**
     * Returns true only for the isShare4You flavor, which routes to copy trading. Every other
     * flavor goes to self trading.
     */
    private fun FlavorProvider.getNavigateToCopyTrading(): Boolean {
        return this.isShare4You()
    }

    private fun navigateToTrading() {
        viewModelScope.launch {
            if (flavorProvider.getNavigateToCopyTrading()) {
                _uiActions.emit(UiAction.NavigateToCopyTrading)
            } else {
                _uiActions.emit(UiAction.NavigateToSelfTrading)
            }
        }
    }

    /**
     * Each listed event maps to exactly one analytics call and changes no state.
     */
    fun onInteractionEvent(event: InteractionEventType) {
        when (event) {
            InteractionEventType.REGISTER_WITH_EMAIL -> authorizationAnalyticsInteractor.onRegisterWithEmailPressed()
            InteractionEventType.REGISTER_WITH_PHONE -> authorizationAnalyticsInteractor.onRegisterWithPhonePressed()
            InteractionEventType.REGISTER_PRESSED_NEED_HELP -> authorizationAnalyticsInteractor.onRegisterPressedNeedHelp()
            InteractionEventType.REGISTER_ENABLED_BIOMETRY -> authorizationAnalyticsInteractor.onRegisterEnabledBiometry()
            InteractionEventType.LOGIN_PRESSED_HELP -> authorizationAnalyticsInteractor.onLoginPressedHelp()
            InteractionEventType.LOGIN_PRESSED_SEND_LOGS -> authorizationAnalyticsInteractor.onLoginPressedSendLogs()
        }
    }


    /**
     * Returns the launched Job. A failed logout emits no action, so the screen stays where it is.
     */
    fun logout() = viewModelScope.launch {
        logoutUseCase(Unit)
            .fold(onSuccess = {
                launch {
                    _uiActions.emit(UiAction.NavigateToLogOut)
                }
            })

    }
    sealed interface UiAction {
        data object OpenFingerprintErrorBottomSheet : UiAction

        data object NavigateToCopyTrading : UiAction

        data object NavigateToSelfTrading : UiAction

        data object NavigateToLogOut : UiAction
    }

    /**
     * Defaults to no pending type, and treats the device as connected until connectionManager
     * reports otherwise.
     */
    data class AuthorizationState(
        val authorizationType: AuthorizationType? = null,
        val hasConnection: Boolean = true
    )
}
