/*
 * Provides the login screen's pager page and its registration link. PagerContent maps the page
 * index to a LoginTab entry and passes the matching part of LoginValidationState to the e-mail or
 * phone fields. Both tabs share one onPasswordChange, focus manager, keyboard controller and focus
 * requester, while each keeps its own password, error flag, message and error type in the state.
 * RegistrationRow hides the create-account button with an animation while the keyboard is open.
 */
package com.brilaria.feature.auth.login.validation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexTextButton
import com.brilaria.designsystem.localization.composable.stringResource

/**
 * One page of the login pager: the e-mail fields on the EMAIL tab, the phone fields on the PHONE
 * tab, each with its own password and errors.
 */
@Composable
internal fun PagerContent(
    page: Int,
    uiState: LoginValidationState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onPhoneCountryPickerClicked: () -> Unit,
    onPhoneChange: (String) -> Unit,
    localFocusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    focusableFrameRequester: FocusRequester,
) {
    // Page i shows LoginTab.entries[i], so the page order follows the enum's declaration order,
    // and an index past the last entry throws.
    when (LoginValidationViewModel.LoginTab.entries[page]) {
        // Only the e-mail half of the state is read here; the phone values and their errors are
        // ignored on this page.
        LoginValidationViewModel.LoginTab.EMAIL -> EmailInputFields(
            email = uiState.email,
            password = uiState.emailPassword,
            isLoading = uiState.isLoading,
            showError = uiState.showEmailError,
            errorMessage = uiState.emailErrorMessage,
            loginValidationErrorType = uiState.emailErrorType,
            localFocusManager = localFocusManager,
            keyboardController = keyboardController,
            focusableFrameRequester = focusableFrameRequester,
            onEmailChange = onEmailChange,
            onPasswordChange = onPasswordChange,
        )

        // The phone page also gets the country code, the flag and the maximum number length, and
        // opens the country picker through onPhoneCountryPickerClicked.
        LoginValidationViewModel.LoginTab.PHONE -> PhoneInputFields(
            countryCode = uiState.countryCode,
            countryFlag = uiState.countryFlag,
            phone = uiState.phone,
            maxPhoneNumberLength = uiState.maxPhoneNumberLength,
            password = uiState.phonePassword,
            isLoading = uiState.isLoading,
            showError = uiState.showPhoneError,
            errorMessage = uiState.phoneErrorMessage,
            loginValidationErrorType = uiState.phoneErrorType,
            localFocusManager = localFocusManager,
            keyboardController = keyboardController,
            focusableFrameRequester = focusableFrameRequester,
            onPhoneCountryPickerClicked = onPhoneCountryPickerClicked,
            onPhoneChange = onPhoneChange,
            onPasswordChange = onPasswordChange,
        )
    }
}

/**
 * The way to registration under the login form, hidden while the keyboard is open.
 */
@Composable
internal fun RegistrationRow(
    isKeyboardOpen: Boolean,
    onNavigateToRegister: () -> Unit,
) {
    // Once hidden, the row is removed after its exit animation, so it takes up no space while the
    // keyboard is open.
    AnimatedVisibility(visible = !isKeyboardOpen) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The label is looked up by key through the localization stringResource and wrapped as
            // UiText for the button.
            ForexTextButton(
                text = stringResource("create_account_title").asUiText,
                onClick = onNavigateToRegister,
            )
        }
    }
}
