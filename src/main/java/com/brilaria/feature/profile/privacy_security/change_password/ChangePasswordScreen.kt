/*
 * Builds the change-password screen by connecting a view model to a stateless layout.
 * ChangePasswordRoute reads the view model's state in a lifecycle-aware way and listens for its
 * one-off actions, which hide the keyboard or leave the screen. ChangePasswordScreen draws the
 * current and new password fields, an optional general error, three rows showing which
 * requirements the new password meets, and a button pinned to the bottom. Every edit and the
 * button click go back to the view model as callbacks, so the layout keeps no state of its own.
 */
package com.brilaria.feature.profile.privacy_security.change_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexPasswordField
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.auth.shared_data.components.PasswordRequirementRow
import com.brilaria.feature.profile.privacy_security.change_password.model.PasswordValidationResult

/**
 * Connects the view model to the screen and turns the view model's one-off actions into keyboard
 * and navigation effects.
 */
@Composable
fun ChangePasswordRoute(
    onBack: () -> Unit,
    vm: ChangePasswordViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so the state is not read while the
    // screen is in the background.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current

    // The key is a constant, so recomposition never restarts this collector. It starts when the
    // route enters composition and is cancelled when the route leaves.
    LaunchedEffect(null) {
        vm.uiActions.collect { action ->
            when (action) {
                is ChangePasswordViewModel.UiAction.OnPasswordChanged -> {
                    // The keyboard is hidden before navigating back, so it does not stay open over
                    // the previous screen.
                    keyboardController?.hide()
                    onBack()
                }
                is ChangePasswordViewModel.UiAction.CloseKeyboard -> keyboardController?.hide()
            }
        }
    }

    // The Scaffold's content padding is passed down as `it`, which keeps the form from sitting
    // under the top bar.
    Scaffold(
        modifier = Modifier,
        topBar = { ForexAppBar(onNavigateClicked = onBack) },
        containerColor = ForexTheme.colors.primaryBackground,
    ) {
        // Method references pass the view model's functions straight through, so each field change
        // and the click call the view model directly.
        ChangePasswordScreen(
            modifier = Modifier.padding(it),
            uiState = uiState,
            keyboardController = keyboardController,
            localFocusManager = localFocusManager,
            onOldPasswordChange = vm::setOldPassword,
            onNewPasswordChange = vm::setNewPassword,
            onChangeClicked = vm::changePassword,
        )
    }
}

/**
 * All state comes in through uiState and every event goes out through callbacks. The defaults let
 * the previews call it without a view model.
 */
@Composable
fun ChangePasswordScreen(
    modifier: Modifier = Modifier,
    localFocusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    uiState: ChangePasswordState = ChangePasswordState(),
    onOldPasswordChange: (String) -> Unit = {},
    onNewPasswordChange: (String) -> Unit = {},
    onChangeClicked: () -> Unit = {},
) {
    // fillMaxHeight gives the Column a bounded height, which the weighted Spacer below needs to
    // push the button to the bottom.
    Column(
        modifier =
            modifier
                .padding(horizontal = 16.dp)
                .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource("menu_change_password"),
            style = ForexTheme.typography.largeTitleSemiBold34,
            color = ForexTheme.colors.primaryOnLight,
        )

        // Pressing Next on the keyboard moves focus down to the new-password field below.
        ForexPasswordField(
            modifier = Modifier.padding(top = 24.dp),
            password = uiState.oldPassword,
            label = stringResource("placeholder_current_password").asUiText,
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next,
                ),
            keyboardActions =
                KeyboardActions(
                    onNext = {
                        localFocusManager.moveFocus(FocusDirection.Down)
                    },
                ),
            isError = uiState.isOldPasswordError,
            supportingText = uiState.oldSupportingText,
            onValueChange = onOldPasswordChange,
        )

        // Pressing Done only clears focus and hides the keyboard; it does not submit. Submitting
        // is left to the button.
        ForexPasswordField(
            modifier = Modifier.padding(top = 16.dp),
            password = uiState.newPassword,
            label = stringResource("placeholder_enter_new_password").asUiText,
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
            keyboardActions =
                KeyboardActions(
                    onDone = {
                        localFocusManager.clearFocus()
                        keyboardController?.hide()
                    },
                ),
            isError = uiState.isNewPasswordError,
            supportingText = uiState.newSupportingText,
            onValueChange = onNewPasswordChange,
        )

        // This separate red line appears only for errors of type OTHER. The fields show their own
        // errors through isError and supportingText. If error is null, orEmpty draws an empty
        // line.
        if (uiState.errorType == PasswordErrorType.OTHER) {
            Text(
                modifier =
                    Modifier
                        .padding(start = 16.dp, top = 16.dp)
                        .fillMaxWidth(),
                text = uiState.error.orEmpty(),
                style = ForexTheme.typography.caption2Regular12,
                color = ForexTheme.colors.dangerousPrimaryButtonDefault,
            )
        }

        // The three rows each read one flag from the new password's validation result, so each row
        // passes or fails on its own. None of them looks at the old password.
        PasswordRequirementRow(
            modifier = Modifier.padding(top = 8.dp),
            passesRule = uiState.newPasswordValidationResult.hasMinChars,
            description = stringResource("auth_register_create_password_requirements_length"),
        )

        PasswordRequirementRow(
            modifier = Modifier.padding(top = 2.dp),
            passesRule = uiState.newPasswordValidationResult.hasUppercaseLowercase,
            description = stringResource("auth_register_create_password_requirements_letter"),
        )

        PasswordRequirementRow(
            modifier = Modifier.padding(top = 2.dp),
            passesRule = uiState.newPasswordValidationResult.hasNumber,
            description = stringResource("auth_register_create_password_requirements_number"),
        )

        // The weighted Spacer takes up all the height left over, which pushes the button to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        // The button is enabled only when canContinue is true, and shows a loading state while
        // isLoading is true.
        ForexButton(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            enabled = uiState.canContinue,
            loading = uiState.isLoading,
            text = stringResource("button_change").asUiText,
            onClick = onChangeClicked,
        )
    }
}

/**
 * The flags in the sample validation result are set directly here, not computed from the sample
 * passwords.
 */
@Preview
@Composable
private fun ChangePasswordScreenPreview() {
    ChangePasswordScreen(
        modifier = Modifier,
        keyboardController = LocalSoftwareKeyboardController.current,
        localFocusManager = LocalFocusManager.current,
        uiState =
            ChangePasswordState(
                oldPassword = "aaa",
                newPassword = "aaA5",
                newPasswordValidationResult = PasswordValidationResult(true, true, false),
                errorType = null,
            ),
    )
}

@Composable
@Preview
private fun ChangePasswordScreenPreviewDark() {
    ForexTheme(darkTheme = true) {
        // Wraps the light preview in the dark theme, so both previews use the same sample state.
        ChangePasswordScreenPreview()
    }
}
