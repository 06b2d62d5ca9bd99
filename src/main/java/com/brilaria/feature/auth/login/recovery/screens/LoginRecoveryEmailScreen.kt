/*
 * Collects the email for password recovery and passes it on to the next step. The route connects a
 * validation view model's state and one-shot actions to a stateless screen. Typed text goes to
 * setEmail, and the button calls verifyEmail. A NavigateToPassword action stores the username in
 * the shared recovery view model before navigating. Going back, by the system button or the
 * scaffold arrow, clears that stored email first.
 */
package com.brilaria.feature.auth.login.recovery.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryValidationViewModel
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryViewModel
import com.brilaria.feature.auth.login.recovery.viewmodels.PasswordRecoveryState
import com.brilaria.feature.auth.shared_data.components.AuthorizationScaffold

/**
 * vm defaults to a Hilt instance, but logVM has no default and must be supplied by the caller,
 * because it is where the email is stored for later steps.
 */
@Composable
fun LoginRecoveryEmailRoute(
    initialEmail: String?,
    vm: LoginRecoveryValidationViewModel = hiltViewModel(),
    logVM: LoginRecoveryViewModel,
    onNavigateToPassword: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val uiState = vm.uiState

    // Keyed on initialEmail, so the prefill runs once per distinct value rather than on every
    // recomposition; a null value leaves the field as the view model already holds it.
    LaunchedEffect(initialEmail) { initialEmail?.let { vm.setEmail(it) } }

    EventObserverEffect(actions = vm.uiActions) { action ->
        when (action) {
            is LoginRecoveryValidationViewModel.UiAction.NavigateToPassword -> {
                // The username carried by the action is stored, not uiState.email, and it is
                // stored before navigating so it is already set when the next screen opens.
                logVM.setEmailData(action.username)
                onNavigateToPassword()
            }

            LoginRecoveryValidationViewModel.UiAction.CloseKeyboard -> {
                // keyboardController can be null when no controller is available, and then nothing
                // is hidden.
                keyboardController?.hide()
            }
        }
    }

    // The back callback clears the stored email before leaving, so a later entry does not reuse a
    // stale address.
    LoginRecoveryEmailScreen(
        uiState = uiState,
        onEmailChange = vm::setEmail,
        onVerifyClicked = vm::verifyEmail,
        onNavigateBack = {
            logVM.clearEmailData()
            onNavigateBack()
        },
    )
}

@Composable
fun LoginRecoveryEmailScreen(
    uiState: PasswordRecoveryState = PasswordRecoveryState(),
    onEmailChange: (String) -> Unit = {},
    onVerifyClicked: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    // Intercepts system back so it takes the same path as the scaffold arrow, including the
    // clearing step supplied by the route.
    BackHandler { onNavigateBack() }

    AuthorizationScaffold(
        versionName = uiState.versionName,
        onNavigateBack = { onNavigateBack() },
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource("title_password_recovery"),
                style = forexTypography.largeTitleSemiBold34,
                color = forexColors.primaryOnLight,
            )

            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = stringResource("recovery_subtitle_email"),
                style = forexTypography.body1Regular14,
                color = forexColors.secondaryOnLight,
            )

            // The field is disabled while loading, so the email cannot change during verification;
            // the error outline follows whether inputError is set.
            ForexOutlinedInputText(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .height(64.dp),
                value = uiState.email,
                onValueChange = onEmailChange,
                label = stringResource("placeholder_email").asUiText,
                isError = uiState.inputError != null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                ),
                enabled = uiState.loading.not(),
                autofillContentType = ContentType.EmailAddress,
            )

            // The message row exists only while inputError is non-null, so the layout below shifts
            // down when an error appears.
            if (uiState.inputError != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 13.dp, top = 8.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Text(
                        text = uiState.inputError,
                        style = forexTypography.caption2Regular12.copy(
                            color = forexColors.dangerousPrimaryButtonDefault,
                        ),
                    )
                }
            }

            // Takes up all leftover height in the column, which pushes the button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // The button is enabled once the email has any non-blank character; for example, "  "
            // keeps it disabled. No other check is made here.
            ForexButton(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                enabled = uiState.email.isNotBlank(),
                loading = uiState.loading,
                text = stringResource("recovery_button_recover").asUiText,
                onClick = onVerifyClicked,
            )
        }
    }
}

@Composable
@Preview
private fun LoginRecoveryEmailPreview() {
    // Renders with a default PasswordRecoveryState and no-op callbacks, without any view model.
    LoginRecoveryEmailScreen()
}
