/*
 * Connects the shared password screen to the login recovery flow. The route first gives the
 * password view model the contact held by the recovery view model. It then listens for one-off
 * actions: NavigateToVerification stores the chosen password in the recovery view model before
 * navigating, and ResetTimer restarts the verification timer. The screen shows the password view
 * model's state and sends edits and code requests back to it.
 */
package com.brilaria.feature.auth.login.recovery.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.core.util.extension.OnCreateBlock
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryViewModel
import com.brilaria.feature.auth.shared_data.model.PasswordValidationRules
import com.brilaria.feature.auth.shared_data.password.AuthorizationPasswordScreen
import com.brilaria.feature.auth.shared_data.password.AuthorizationPasswordViewModel
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel

@Composable
fun LoginRecoveryPasswordRoute(
    isPhone: Boolean,
    vm: AuthorizationPasswordViewModel = hiltViewModel(),
    logVM: LoginRecoveryViewModel,
    timerVm: VerificationTimerViewModel,
    navigateToVerification: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    val uiState = vm.uiState
    val lifecycleOwner = LocalLifecycleOwner.current
    val logUI = logVM.uiState
    val timerUiState = timerVm.uiState

    // isPhone chooses which contact is handed over: true sends logUI.phoneNumber and ignores the
    // email, and false sends logUI.email.
    lifecycleOwner.OnCreateBlock { vm.setNewPasswordData(if (isPhone) logUI.phoneNumber else logUI.email, isPhone) }
    com.brilaria.common.customeffects.EventObserverEffect(vm.uiActions) { action ->
        when (action) {
            is AuthorizationPasswordViewModel.UiAction.NavigateToVerification -> {
                // The password is saved before navigateToVerification runs, so the recovery view
                // model already holds it when the route changes.
                logVM.setPassword(action.password)
                navigateToVerification()
            }

            AuthorizationPasswordViewModel.UiAction.ResetTimer -> timerVm.resetTimer()
        }
    }

    AuthorizationPasswordScreen(
        versionName = uiState.versionName,
        title = stringResource("recovery_new_password_title").asUiText,
        subtitle = stringResource("recovery_new_password_subtitle").asUiText,
        password = uiState.password,
        error = uiState.error,
        canContinue = uiState.canContinue,
        isLoading = uiState.loading,
        onPasswordChange = vm::onPasswordChange,
        passesRule = vm::passesRule,
        sendResetPasswordCode = { vm.sendResetPasswordCode(isTimerActive = timerUiState.showTimer) },
        onNavigateBack = onNavigateBack,
    )
}

/**
 * Static preview with fixed texts, an empty password and a rule check that always passes; no view
 * model is created.
 */
@Composable
@Preview
private fun RegistrationPasswordPreview() {
    AuthorizationPasswordScreen(
        versionName = "6.6.2",
        title = UiText.DynamicString("Create new password"),
        subtitle = UiText.DynamicString("Create a new password for your account!"),
        password = "",
        passesRule = { true },
        canContinue = false,
    )
}
