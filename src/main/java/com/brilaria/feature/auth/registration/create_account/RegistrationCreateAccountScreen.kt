/*
 * Collects the phone number with its country, email, password and optional invitation code for
 * registration, then moves on to verification. The route builds a screen view model through a Hilt
 * assisted factory, seeded with the country id held by the shared registration view model. It
 * passes that view model's state to a stateless screen and sends each edit back through setters.
 * One-off actions from vm.uiActions are handled in an effect. On navigation, the entered data is
 * copied into the shared view model first. On ResetTimer, the verification timer is reset. A
 * country picker sheet opens whenever the state flag asks for it.
 */
package com.brilaria.feature.auth.registration.create_account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quararo.common.country_picker.CountryPickerScreen
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.ForexPasswordField
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.auth.registration.components.ErrorTextMessage
import com.brilaria.feature.auth.registration.create_account.RegistrationCreateAccountViewModel.RegistrationCreateAccountUiAction
import com.brilaria.feature.auth.registration.vm.RegistrationViewModel
import com.brilaria.feature.auth.shared_data.components.AuthorizationScaffold
import com.brilaria.feature.auth.shared_data.components.PasswordRequirementRow
import com.brilaria.feature.auth.shared_data.components.PhoneNumberPicker
import com.brilaria.feature.auth.shared_data.model.PasswordValidationRules
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * The default vm reads regVM.state.countryOfResidence at creation and passes its countryId, or an
 * empty string when either is null, to the factory. A different regVM state after creation does
 * not rebuild that view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RegistrationCreateAccountRoute(
    regVM: RegistrationViewModel,
    timerVm: VerificationTimerViewModel,
    vm: RegistrationCreateAccountViewModel = hiltViewModel(creationCallback = { factory: RegistrationCreateAccountViewModel.Factory ->
        factory.create(regVM.state.countryOfResidence?.countryId.orEmpty())
    }),
    onNavigateToVerification: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    // Both states are read on every recomposition. timerUiState is used only to pass showTimer
    // into verifyAccount when Continue is pressed.
    val uiState = vm.uiState
    val timerUiState = timerVm.uiState

    // skipPartiallyExpanded = true makes the sheet open straight to full height. The same state
    // object is later hidden from onBack.
    val countryPickerSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A composition-scoped scope is needed because hide() is a suspend function and cannot run
    // from a plain click lambda.
    val coroutineScope = rememberCoroutineScope()

    // Actions are collected here and not kept in uiState, so a navigation or timer reset runs once
    // per emitted event.
    EventObserverEffect(vm.uiActions) { event ->
        when (event) {
            is RegistrationCreateAccountUiAction.NavigateToVerification -> {
                // Values come from vm.state, not uiState, and are stored in the shared
                // registration view model. Later steps read them from there. A null countryISO is
                // stored as an empty string.
                regVM.setAccountDataConfirmed(
                    countryCode = vm.state.countryCode,
                    countryId = vm.state.countryId,
                    countryISO = vm.state.countryISO.orEmpty(),
                    phoneNumber = vm.state.phone,
                    invitationCode = vm.state.invitationCode,
                    password = vm.state.password,
                    email = vm.state.email,
                )
                // Navigation is called only after setAccountDataConfirmed, so the next screen
                // already finds the confirmed data in regVM.
                onNavigateToVerification()
            }

            // ResetTimer is matched by identity without is, so it is a single object and not a
            // class carrying data.
            RegistrationCreateAccountUiAction.ResetTimer -> {
                timerVm.resetTimer()
            }
        }
    }

    // While the country is still loading, the whole form is replaced by a full-screen indicator,
    // so no input is possible yet.
    if (uiState.isCountryLoading) {
        ForexFullScreenLoadingIndicator()
    } else {
        // Continue passes showTimer, so the view model knows whether a verification timer is
        // already running. Back clears the account data stored in regVM before leaving.
        RegistrationPhoneValidationScreen(
            uiState = uiState,
            onPhoneCountryPickerClicked = { vm.setCountryPickerSheetVisible(true) },
            onPhoneChange = vm::setPhone,
            onEmailChange = vm::setEmail,
            onPasswordChange = vm::setPassword,
            onInvitationCodeChange = vm::setInvitationCode,
            onContinue = { vm.verifyAccount(isTimerActive = timerUiState.showTimer) },
            onNavigateBack = {
                regVM.clearAccountData()
                onNavigateBack()
            },
        )
    }

    // The sheet exists in composition only while the flag is true. Each way it can close sets the
    // flag back to false.
    if (uiState.isCountryPickerSheetVisible) {
        ForexBottomSheet(
            modalSheetState = countryPickerSheetState,
            onHide = { vm.setCountryPickerSheetVisible(false) },
            modifier = Modifier.navigationBarsPadding(),
            gesturesEnabled = true,
        ) {
            // Applying a country updates the phone code and clears the flag without animating, so
            // the sheet leaves composition at once. initCountryCode preselects the current ISO
            // code.
            CountryPickerScreen(
                modifier = Modifier,
                initCountryCode = uiState.countryISO,
                isPhoneCodesVisible = true,
                onCountryApply = {
                    vm.setCountryPhoneCode(it)
                    vm.setCountryPickerSheetVisible(false)
                },
                onBack = {
                    coroutineScope.launch {
                        // Awaiting hide() before clearing the flag lets the closing animation
                        // finish before the sheet is removed.
                        countryPickerSheetState.hide()
                        vm.setCountryPickerSheetVisible(false)
                    }
                },
            )
        }
    }
}

/**
 * This composable has no state of its own. Every value comes from ValidationState and every event
 * leaves through a lambda. The defaults let it render with no arguments, as the preview does.
 */
@Composable
internal fun RegistrationPhoneValidationScreen(
    uiState: ValidationState = ValidationState(),
    onPhoneCountryPickerClicked: () -> Unit = {},
    onPhoneChange: (String) -> Unit = {},
    onEmailChange: (String) -> Unit = {},
    onPasswordChange: (String) -> Unit = {},
    onInvitationCodeChange: (String) -> Unit = {},
    onContinue: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    // System back is sent to the same callback as the scaffold's back button, so both paths clear
    // the stored account data in the route.
    BackHandler(onBack = onNavigateBack)
    AuthorizationScaffold(
        versionName = uiState.versionName,
        onNavigateBack = onNavigateBack,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Weight 1F gives the scrolling column all the height left after the button. The
            // Continue button therefore stays at the bottom while the fields scroll.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource("auth_register_title"),
                    modifier = Modifier.padding(top = 4.dp),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.largeTitleSemiBold34,
                )
                // The invalid flag and the error text both come from phoneError. A non-null error
                // marks the field and passes the message to the picker.
                PhoneNumberPicker(
                    modifier = Modifier.padding(top = 24.dp),
                    countryCode = uiState.countryCode,
                    countryFlag = uiState.countryFlag,
                    phone = uiState.phone,
                    maxPhoneNumberLength = uiState.maxPhoneNumberLength,
                    loading = uiState.loading,
                    inputInvalid = uiState.phoneError != null,
                    inputError = uiState.phoneError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                    ),
                    onPhoneCountryPickerClicked = onPhoneCountryPickerClicked,
                    onPhoneChange = onPhoneChange,
                )

                // Only the error flag is set on the field itself. The matching message is drawn by
                // the ErrorTextMessage just below it.
                ForexOutlinedInputText(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .height(64.dp),
                    value = uiState.email,
                    onValueChange = onEmailChange,
                    label = stringResource("placeholder_email").asUiText,
                    isError = uiState.emailError != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                    ),
                    autofillContentType = ContentType.EmailAddress,
                )
                ErrorTextMessage(
                    error = uiState.emailError?.asUiText,
                )

                // The field is disabled while loading, so the password cannot change while a
                // request is in flight.
                ForexPasswordField(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .height(64.dp),
                    password = uiState.password,
                    label = stringResource("password").asUiText,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                    ),
                    enabled = !uiState.loading,
                    onValueChange = onPasswordChange,
                )

                // Each row is ticked when its rule is in activePasswordRules. Here that is LENGTH,
                // and the next two rows check UPPER_LOWER_CASE and NUMBER in the same way.
                PasswordRequirementRow(
                    modifier = Modifier.padding(top = 8.dp),
                    passesRule = uiState.activePasswordRules.contains(PasswordValidationRules.LENGTH),
                    description = stringResource("auth_register_create_password_requirements_length"),
                )

                PasswordRequirementRow(
                    modifier = Modifier.padding(top = 2.dp),
                    passesRule = uiState.activePasswordRules.contains(PasswordValidationRules.UPPER_LOWER_CASE),
                    description = stringResource("auth_register_create_password_requirements_letter"),
                )

                PasswordRequirementRow(
                    modifier = Modifier.padding(top = 2.dp),
                    passesRule = uiState.activePasswordRules.contains(PasswordValidationRules.NUMBER),
                    description = stringResource("auth_register_create_password_requirements_number"),
                )

                // The invitation code is optional and nullable in state. Null is shown as an empty
                // field.
                ForexOutlinedInputText(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .height(64.dp),
                    value = uiState.invitationCode ?: "",
                    onValueChange = onInvitationCodeChange,
                    label = stringResource("auth_hint_invitation_code_optional").asUiText,
                    isError = uiState.invitationError != null,
                    enabled = !uiState.loading,
                )
                // The error message is shown only when invitationError is non-null.
                ErrorTextMessage(
                    error = uiState.invitationError?.asUiText,
                )
            }

            // The button sits outside the scrolling column. It is enabled only when canProceed is
            // true and shows a spinner while loading.
            ForexButton(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                enabled = uiState.canProceed,
                loading = uiState.loading,
                text = stringResource("general_continue").asUiText,
                onClick = onContinue,
            )
        }
    }
}

/**
 * The preview renders the screen in the dark theme with an empty default ValidationState.
 */
@Preview
@Composable
private fun RegistrationPhoneScreenPreview() {
    ForexTheme(darkTheme = true) {
        RegistrationPhoneValidationScreen(
            uiState = ValidationState(),
        )
    }
}
