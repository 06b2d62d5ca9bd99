/*
 * Keeps the state of the password step and sends the reset-password code. Callers set the username
 * and channel with setNewPasswordData, then pass each edit to onPasswordChange, which rebuilds the
 * rules that passesRule reads. sendResetPasswordCode either reuses the last successful send or
 * calls the use case, and it reports back through state and one-off UiActions. Failures reach
 * ResetPasswordErrorHandler, which writes the state itself.
 */
package com.brilaria.feature.auth.shared_data.password

import androidx.lifecycle.viewModelScope
import com.brilaria.analytics.analytics.interactors.authorization.AuthorizationAnalyticsInteractor
import com.brilaria.common.di.VersionName
import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.authorization.model.DeliveryMethod
import com.brilaria.core.domain.authorization.usecase.SendResetPasswordCodeParams
import com.brilaria.core.domain.authorization.usecase.SendResetPasswordCodeUseCase
import com.brilaria.feature.auth.shared_data.model.PasswordValidationRules
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AuthorizationPasswordViewModel @Inject constructor(
    private val authorizationAnalyticsInteractor: AuthorizationAnalyticsInteractor,
    private val sendResetPasswordCodeUseCase: SendResetPasswordCodeUseCase,
    @param:VersionName val versionName: String,
) : InteractiveStatefulViewModel<AuthorizationPasswordState, AuthorizationPasswordViewModel.UiAction>(
    initialState = AuthorizationPasswordState(
        versionName = versionName,
    ),
) {
    /**
     * Call this before sendResetPasswordCode, because the request sends to username and picks its
     * channel from isPhone.
     */
    fun setNewPasswordData(username: String, isPhone: Boolean) {
        state = state.copy(
            username = username,
            isPhone = isPhone,
        )
    }

    /**
     * Each edit rebuilds the rule set and clears loading and error, so a failure message goes away
     * as soon as the user types.
     */
    fun onPasswordChange(newPassword: String) {
        val passwordRules = PasswordValidationRules.from(newPassword)
        state = state.copy(
            password = newPassword,
            passwordRules = passwordRules,
            loading = false,
            error = null,
        )
    }

    /**
     * Checks the set built by the latest onPasswordChange.
     */
    fun passesRule(rule: PasswordValidationRules) = state.passwordRules.contains(rule)

    fun sendResetPasswordCode(isTimerActive: Boolean) {
        // Same credentials while the timer runs: skip resending the code
        if (isTimerActive && state.usedPassword == state.password && state.usedUsername == state.username) {
            // Example: after a successful send for password P, editing away and back to P while
            // the timer runs lands here with no request. A changed username or password sends
            // again.
            launchAction(AuthorizationPasswordViewModel.UiAction.NavigateToVerification(state.password))
            return
        }
        // Captured before the request starts and recorded once the code is sent, so the next
        // call compares against these values.
        val sentPassword = state.password
        val sentUsername = state.username
        authorizationAnalyticsInteractor.onRegisterPressedCreatePassword()
        viewModelScope.launch {
            state = state.copy(loading = true)
            sendResetPasswordCodeUseCase(
                SendResetPasswordCodeParams(
                    if (state.isPhone) {
                        DeliveryMethod.SMS
                    } else {
                        DeliveryMethod.EMAIL
                    },
                    state.username,
                ),
            ).fold(
                onError = ResetPasswordErrorHandler(this@AuthorizationPasswordViewModel),
            ) {
                // Runs on success only, so a failed attempt never becomes the reference that later
                // timer checks compare against.
                state = state.copy(
                    loading = false,
                    error = null,
                    usedPassword = sentPassword,
                    usedUsername = sentUsername,
                )
                // The timer reset is queued before the navigation action.
                launchAction(AuthorizationPasswordViewModel.UiAction.ResetTimer)
                launchAction(AuthorizationPasswordViewModel.UiAction.NavigateToVerification(state.password))
            }
        }
    }

    sealed interface UiAction {
        @JvmInline
        value class NavigateToVerification(val password: String) : UiAction
        object ResetTimer : UiAction
    }
}
