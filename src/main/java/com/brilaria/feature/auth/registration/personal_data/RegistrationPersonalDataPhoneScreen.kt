/*
 * Shows the personal-data step of registration and connects it to
 * RegistrationPersonalDataViewModel. The route handles one-off actions from the view model: it
 * hides the keyboard or reports completion. It then passes the view model's state and handler
 * references to a screen that holds no state of its own. The screen shows a form with first name,
 * last name and, unless the email is verified, an email field, with error text beside each field.
 * A single button submits the form. While uiState.isLoading is true, the inputs, the button and
 * back navigation are all blocked.
 */
package com.brilaria.feature.auth.registration.personal_data

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.auth.registration.components.PersonalDataScaffold
import com.brilaria.feature.auth.registration.personal_data.model.PersonalDataType
import com.brilaria.feature.auth.registration.personal_data.view_model.RegistrationPersonalDataState
import com.brilaria.feature.auth.registration.personal_data.view_model.RegistrationPersonalDataViewModel

/**
 * Keyboard hiding and completion are handled here rather than in the screen, because they come
 * from the view model's action stream and not from its state.
 */
@Composable
fun RegistrationPersonalDataPhoneRoute(
    vm: RegistrationPersonalDataViewModel,
    onNavigateBack: () -> Unit = {},
    onCompletePersonalData: () -> Unit = {},
) {
    // The keyboard controller can be null, so the action handler and the email field's Done action
    // call hide through a safe call and skip it when there is none.
    val keyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    // Every action from vm.uiActions goes through this when. CloseKeyboard stays inside the route,
    // and CloseCompletePersonalData is passed on to the caller's onCompletePersonalData.
    com.brilaria.common.customeffects.EventObserverEffect(vm.uiActions) { action ->
        when (action) {
            RegistrationPersonalDataViewModel.UiAction.CloseKeyboard -> keyboardController?.hide()
            RegistrationPersonalDataViewModel.UiAction.CloseCompletePersonalData -> onCompletePersonalData()
        }
    }
    val uiState = vm.uiState
    // Submitting calls onValidatePersonalData. Any result returns later as a UiAction or as new
    // state, not as a return value.
    RegistrationPersonalDataPhoneScreen(
        uiState = uiState,
        localFocusManager = localFocusManager,
        keyboardController = keyboardController,
        onFirstNameChange = vm::onFirstNameChange,
        onLastNameChange = vm::onLastNameChange,
        onEmailChange = vm::onEmailChange,
        getErrorText = vm::getErrorText,
        onRegisterClicked = vm::onValidatePersonalData,
        onNavigateBack = onNavigateBack,
    )
}

/**
 * All inputs come in as parameters, with defaults for the optional ones, so the preview can render
 * the screen without a view model.
 */
@Composable
fun RegistrationPersonalDataPhoneScreen(
    uiState: RegistrationPersonalDataState = RegistrationPersonalDataState(),
    localFocusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    onFirstNameChange: (String) -> Unit = {},
    onLastNameChange: (String) -> Unit = {},
    onEmailChange: (String) -> Unit = {},
    getErrorText: (PersonalDataType) -> UiText?,
    onRegisterClicked: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    // This handler takes the system back press even while loading and then does nothing, so the
    // press never reaches an outer handler during a request.
    BackHandler {
        if (!uiState.isLoading) onNavigateBack()
    }
    // The scaffold's back control follows the same loading rule as the system back handler above.
    PersonalDataScaffold(
        canGoBack = !uiState.isLoading,
        onNavigateBack = { onNavigateBack() },
    ) {
        // imePadding shrinks this column when the keyboard opens, which keeps the bottom button
        // above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
        ) {
            // weight(1f) gives the scrolling form the height the button leaves free, so the button
            // stays fixed below it and the form scrolls when the keyboard reduces the space.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    modifier = Modifier
                        .padding(bottom = 12.dp, top = 4.dp),
                    text = stringResource("home_complete_setup"),
                    style = ForexTheme.typography.largeTitleSemiBold34,
                    color = ForexTheme.colors.primaryOnLight
                )
                Text(
                    modifier = Modifier
                        .padding(bottom = 24.dp),
                    text = stringResource("auth_profile_setup_subtitle"),
                    style = ForexTheme.typography.body1Regular14,
                    color = ForexTheme.colors.secondaryOnLight
                )
                Column(
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                ) {
                    // The field is marked as an error only when errorType points to the first
                    // name, and getErrorText supplies its text. Next moves focus downward to the
                    // next field.
                    ForexOutlinedInputText(
                        value = uiState.firstName,
                        onValueChange = onFirstNameChange,
                        label = stringResource("auth_register_personal_data_first_name_hint").asUiText,
                        supportingText = getErrorText(PersonalDataType.FIRST_NAME),
                        isError = PersonalDataType.isFirstName(uiState.errorType),
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Next,
                            capitalization = KeyboardCapitalization.Words
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                localFocusManager.moveFocus(FocusDirection.Down)
                            }
                        ),
                        enabled = !uiState.isLoading
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                ) {
                    // The last-name field follows the same error rule for LAST_NAME. Its Next
                    // moves focus down to the email field when that field is shown.
                    ForexOutlinedInputText(
                        value = uiState.lastName,
                        onValueChange = onLastNameChange,
                        label = stringResource("auth_register_personal_data_last_name_hint").asUiText,
                        supportingText = getErrorText(PersonalDataType.LAST_NAME),
                        isError = PersonalDataType.isLastName(uiState.errorType),
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Next,
                            capitalization = KeyboardCapitalization.Words
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                localFocusManager.moveFocus(FocusDirection.Down)
                            }
                        ),
                        enabled = !uiState.isLoading
                    )
                }
                // A verified email cannot be edited, so its field is replaced by a 12dp spacer.
                if (uiState.isEmailVerified) {
                    Spacer(modifier = Modifier.height(12.dp))
                } else {
                    Column(
                        modifier = Modifier
                            .padding(bottom = 12.dp)
                    ) {
                        // Done clears focus and hides the keyboard. With no keyboard controller,
                        // only the focus is cleared.
                        ForexOutlinedInputText(
                            value = uiState.email,
                            onValueChange = onEmailChange,
                            label = stringResource("auth_login_hint_email").asUiText,
                            supportingText = getErrorText(PersonalDataType.EMAIL),
                            isError = PersonalDataType.isEmail(uiState.errorType),
                            keyboardOptions = KeyboardOptions(
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    localFocusManager.clearFocus()
                                    keyboardController?.hide()
                                }
                            ),
                            enabled = !uiState.isLoading
                        )
                    }
                }
                // Errors not tied to one field appear in this line below the form. If
                // createUserErrorMessage is null, the generic unexpected-error string is shown
                // instead.
                if (PersonalDataType.isOther(uiState.errorType)) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = uiState.createUserErrorMessage?.asString()
                            ?: stringResource("auth_unexpected_error"),
                        style = ForexTheme.typography.caption2Regular12,
                        color = ForexTheme.colors.dangerousPrimaryButtonDefault
                    )
                }
            }
            // The button is enabled only when canSubmitData is true and no request is running. For
            // example, canSubmitData true and isLoading true gives a disabled button showing its
            // loading state.
            ForexButton(
                modifier = Modifier
                    .then(Modifier.fillMaxWidth())
                    .padding(16.dp),
                enabled = uiState.canSubmitData && !uiState.isLoading,
                loading = uiState.isLoading,
                text = stringResource("home_complete_button").asUiText,
                onClick = onRegisterClicked
            )
        }
    }
}

/**
 * This preview sets errorType to OTHER to show the general error line. Because getErrorText
 * returns null, no field shows supporting text. A null keyboard controller shows that the screen
 * works without one.
 */
@Preview
@Composable
private fun RegistrationPersonalDataScreenPreview() {
    val uiState = RegistrationPersonalDataState(
        errorType = PersonalDataType.OTHER
    )
    RegistrationPersonalDataPhoneScreen(
        uiState = uiState,
        localFocusManager = LocalFocusManager.current,
        keyboardController = null,
        getErrorText = { null }
    )
}
