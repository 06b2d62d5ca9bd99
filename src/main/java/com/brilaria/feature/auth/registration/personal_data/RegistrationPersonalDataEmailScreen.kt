/*
 * Collects a user's first name, last name and, until it is verified, a phone number, then hands
 * the result to the registration view model. The route reads state from the view model and passes
 * its callbacks down to a stateless screen. It also reacts to one-shot actions and owns the modal
 * country picker sheet. The screen renders the inputs from that state and reports every edit and
 * click back up, so the view model's state is what each field shows.
 */
package com.brilaria.feature.auth.registration.personal_data

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.quararo.common.country_picker.CountryPickerScreen
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.auth.registration.components.PersonalDataScaffold
import com.brilaria.feature.auth.registration.personal_data.model.PersonalDataType
import com.brilaria.feature.auth.registration.personal_data.view_model.RegistrationPersonalDataState
import com.brilaria.feature.auth.registration.personal_data.view_model.RegistrationPersonalDataViewModel
import com.brilaria.feature.auth.registration.personal_data.view_model.RegistrationPersonalDataViewModel.UiAction
import com.brilaria.feature.auth.shared_data.components.PhoneNumberPicker

import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Holds everything that cannot live in the stateless screen: the keyboard and focus handles, the
 * coroutine scope used for sheet animation, and the bottom sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegistrationPersonalDataEmailRoute(
    vm: RegistrationPersonalDataViewModel,
    onNavigateBack: () -> Unit = {},
    onCompletePersonalData: () -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    val uiState = vm.uiState
    val scope = rememberCoroutineScope()
    // Passing true as the first argument, skipPartiallyExpanded, makes the sheet open fully
    // instead of stopping half way, and remembering it keeps the same instance across
    // recompositions so hide() animates the sheet that is on screen.
    val countryPickerSheetState = rememberModalBottomSheetState(true)


    // Each action is handled once as it arrives: CloseKeyboard hides the soft keyboard if one is
    // present, and CloseCompletePersonalData leaves the screen through the caller's callback.
    EventObserverEffect(vm.uiActions) {
        when (it) {
            UiAction.CloseKeyboard -> keyboardController?.hide()
            UiAction.CloseCompletePersonalData -> onCompletePersonalData.invoke()
        }
    }

    // The complete button is wired to onValidatePhoneNumber, so a click starts phone validation in
    // the view model. The picker button only flips the sheet flag; the sheet itself is composed
    // below.
    RegistrationPersonalDataEmailScreen(
        uiState = uiState,
        onFirstNameChange = vm::onFirstNameChange,
        onLastNameChange = vm::onLastNameChange,
        getErrorText = vm::getErrorText,
        localFocusManager = localFocusManager,
        keyboardController = keyboardController,
        onRegisterClicked = vm::onValidatePhoneNumber,
        onPhoneCountryPickerClicked = { vm.showCountryPickerSheetVisible(true) },
        onPhoneChange = vm::onPhoneChange,
        onNavigateBack = onNavigateBack
    )

    // The sheet exists in composition only while this flag is true, so clearing the flag removes
    // it at once, without any exit animation.
    if (uiState.isCountryPickerSheetVisible) {
        ForexBottomSheet(
            modifier = Modifier.navigationBarsPadding(),
            modalSheetState = countryPickerSheetState,
            onHide = { vm.showCountryPickerSheetVisible(false) },
            true
        ) {
            // The picker opens on the state's ISO code. Applying a country first stores the new
            // phone code and then drops the sheet straight away, while the back path below waits
            // for the hide animation.
            CountryPickerScreen(
                modifier = Modifier,
                initCountryCode = uiState.countryISO,
                isPhoneCodesVisible = true,
                onCountryApply = {
                    vm.onCountryPhoneCodeChange(it)
                    vm.showCountryPickerSheetVisible(false)
                },
                onBack = {
                    // Animate the sheet away before dropping it from the state
                    scope.launch {
                        // hide() suspends until the slide-out finishes, so the flag is cleared
                        // only afterwards. Clearing it first would pull the sheet out of
                        // composition in the middle of its animation.
                        countryPickerSheetState.hide()
                        vm.showCountryPickerSheetVisible(false)
                    }
                }
            )
        }
    }
}

/**
 * A stateless layout: every value comes from uiState and every change goes out through a callback,
 * so it renders the same way for the route and for the preview.
 */
@Composable
fun RegistrationPersonalDataEmailScreen(
    uiState: RegistrationPersonalDataState = RegistrationPersonalDataState(),
    onFirstNameChange: (String) -> Unit = {},
    onLastNameChange: (String) -> Unit = {},
    getErrorText: (PersonalDataType) -> UiText?,
    localFocusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    onRegisterClicked: () -> Unit = {},
    onPhoneCountryPickerClicked: () -> Unit = {},
    onPhoneChange: (String) -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {
    // System back is disabled while a request is loading. This matches canGoBack on the scaffold,
    // so neither the toolbar nor the system gesture can leave mid-request.
    BackHandler(!uiState.isLoading) { onNavigateBack() }
    PersonalDataScaffold(
        canGoBack = !uiState.isLoading,
        onNavigateBack = onNavigateBack
    ) {
        // imePadding shrinks this column by the keyboard height, keeping the bottom button visible
        // above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
        ) {
            // weight(1f) gives the scrolling form all the height the button does not use, so the
            // button stays pinned at the bottom while the fields scroll.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {

                Text(
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 12.dp),
                    text = stringResource("home_complete_setup"),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.largeTitleSemiBold34
                )

                Text(
                    modifier = Modifier
                        .padding(bottom = 24.dp),
                    text = stringResource("auth_profile_setup_subtitle"),
                    color = ForexTheme.colors.secondaryOnLight,
                    style = ForexTheme.typography.body1Regular14
                )

                Column(
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                ) {
                    // Each field is disabled while loading. Its error text comes from getErrorText
                    // for FIRST_NAME, and it is highlighted only when the state's errorType is the
                    // first-name type. Next moves focus down to the last-name field.
                    ForexOutlinedInputText(
                        value = uiState.firstName,
                        onValueChange = onFirstNameChange,
                        label = stringResource("auth_register_personal_data_first_name_hint").asUiText,
                        supportingText = getErrorText(PersonalDataType.FIRST_NAME),
                        isError = PersonalDataType.isFirstName(uiState.errorType),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            imeAction = ImeAction.Next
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
                    // This field follows the same pattern as the first name but keyed to
                    // LAST_NAME. Next moves focus down to the next focusable element below it.
                    ForexOutlinedInputText(
                        value = uiState.lastName,
                        onValueChange = onLastNameChange,
                        label = stringResource("auth_register_personal_data_last_name_hint").asUiText,
                        supportingText = getErrorText(PersonalDataType.LAST_NAME),
                        isError = PersonalDataType.isLastName(uiState.errorType),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                localFocusManager.moveFocus(FocusDirection.Down)
                            }
                        ),
                        enabled = !uiState.isLoading
                    )
                }

                // Once the phone is verified the picker is not shown at all, and a 12dp spacer
                // takes the place of its bottom padding to keep the gap above the error text.
                if (uiState.isPhoneVerified) {
                    Spacer(modifier = Modifier.height(12.dp))
                } else {
                    Column(
                        modifier = Modifier
                            .padding(bottom = 12.dp)
                    ) {
                        // The picker shows the state's country code, flag and phone, and limits
                        // input to maxPhoneNumberLength. Done ends editing by clearing focus and
                        // hiding the keyboard; the null-safe call skips hiding when no controller
                        // exists.
                        PhoneNumberPicker(
                            countryCode = uiState.countryCode,
                            countryFlag = uiState.countryFlag,
                            phone = uiState.phone,
                            maxPhoneNumberLength = uiState.maxPhoneNumberLength,
                            loading = uiState.isLoading,
                            inputInvalid = uiState.inputInvalid,
                            inputError = uiState.inputError,
                            onPhoneCountryPickerClicked = onPhoneCountryPickerClicked,
                            onPhoneChange = onPhoneChange,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Phone,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    localFocusManager.clearFocus()
                                    keyboardController?.hide()
                                }
                            )
                        )
                    }
                }

                // Errors of type OTHER are not tied to a field, so they appear as a line of text
                // under the form. When createUserErrorMessage is null, the generic
                // auth_unexpected_error string is shown instead.
                if (PersonalDataType.isOther(uiState.errorType)) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = uiState.createUserErrorMessage?.asString()
                            ?: stringResource("auth_unexpected_error"),
                        color = ForexTheme.colors.dangerousPrimaryButtonDefault,
                        style = ForexTheme.typography.caption2Regular12
                    )
                }
            }
            // The button sits outside the scrolling column. It is enabled only when canSubmitData
            // is true and nothing is loading, and while loading it shows its progress state
            // instead.
            ForexButton(
                modifier = Modifier
                    .fillMaxWidth()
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
 * The preview builds a default state with errorType OTHER, so the form-level error line is
 * visible. getErrorText returns null, so no field shows supporting text, and the null keyboard
 * controller is tolerated because the screen calls it null-safely.
 */
@Composable
private fun RegistrationPersonalDataScreenPreview() {
    val state = RegistrationPersonalDataState(
        errorType = PersonalDataType.OTHER
    )
    RegistrationPersonalDataEmailScreen(
        uiState = state,
        getErrorText = { null },
        localFocusManager = LocalFocusManager.current,
        keyboardController = null
    )
}
