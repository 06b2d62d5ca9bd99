/*
 * Drives the change-password screen: the setters update one state flow, and changePassword sends
 * the current passwords to the use case and turns the outcome into state updates or one-shot
 * actions. Every edit clears the stored error, which is what lets canContinue become true again
 * after a failed attempt. The screen collects uiState for rendering and uiActions for side effects
 * such as hiding the keyboard or reacting to success.
 */
package com.brilaria.feature.profile.privacy_security.change_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.authorization.model.ChangePasswordParams
import com.brilaria.core.domain.authorization.usecase.ChangePasswordUseCase
import com.brilaria.core.domain.utils.getApiExceptionText
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.feature.profile.privacy_security.change_password.model.PasswordValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val passwordValidator: PasswordValidator,
) : ViewModel() {
    private val _uiState = MutableStateFlow(ChangePasswordState())
    val uiState: StateFlow<ChangePasswordState> = _uiState.asStateFlow()
    /**
     * Created with no replay or buffer, so an action emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    private val _uiActions: MutableSharedFlow<UiAction> = MutableSharedFlow()
    val uiActions: SharedFlow<UiAction> = _uiActions.asSharedFlow()
    fun setOldPassword(value: String) {
        _uiState.update { state ->
            state.copy(
                oldPassword = value,
                errorType = null,
                error = null,
            )
        }
    }

    fun setNewPassword(value: String) {
        _uiState.update { state ->
            state.copy(
                newPassword = value,
                newPasswordValidationResult = passwordValidator.validate(value),
                errorType = null,
                error = null,
            )
        }
    }

    fun changePassword() {
        viewModelScope.launch {
            _uiState.update { state -> state.copy(isLoading = true) }

            // The passwords are read from the state at the moment the coroutine runs, not captured
            // when changePassword was called.
            changePasswordUseCase(
                parameters = ChangePasswordParams(
                    oldPassword = _uiState.value.oldPassword,
                    newPassword = _uiState.value.newPassword,
                ),
            ).fold(
                onError = { exception, _ ->
                    try {
                        val message = exception.getApiExceptionText()
                        // Only the first reported property decides which field is flagged; a
                        // property matching neither password's key, or no property at all, maps to
                        // OTHER.
                        val property = exception.toApiExceptionError().properties.firstOrNull()
                            ?.property
                        val errorType = when (property) {
                            PasswordErrorType.OLD_PASSWORD.property -> PasswordErrorType.OLD_PASSWORD
                            PasswordErrorType.NEW_PASSWORD.property -> PasswordErrorType.NEW_PASSWORD
                            else -> PasswordErrorType.OTHER
                        }
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                errorType = errorType,
                                error = message,
                            )
                        }
                    } catch (exception: Exception) {
                        // Any exception while reading the error falls back to a generic message,
                        // so isLoading is still reset and the form is not left in the loading
                        // state.
                        Timber.w(exception, "Failed to parse error")
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                errorType = PasswordErrorType.OTHER,
                                error = "An error occurred",
                            )
                        }
                    }
                },
            ) {
                // Loading is cleared before OnPasswordChanged is emitted, so the state is no
                // longer loading when the screen receives the action.
                viewModelScope.launch {
                    _uiState.update { state -> state.copy(isLoading = false) }
                    _uiActions.emit(UiAction.OnPasswordChanged)
                }
            }
        }

        // Launched separately from the request, so the keyboard-close action is sent without
        // waiting for the password change to finish.
        viewModelScope.launch { _uiActions.emit(UiAction.CloseKeyboard) }
    }

    sealed class UiAction {

        object OnPasswordChanged : UiAction()

        object CloseKeyboard : UiAction()
    }
}
