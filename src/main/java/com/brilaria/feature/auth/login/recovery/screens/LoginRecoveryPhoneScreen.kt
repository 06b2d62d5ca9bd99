/*
 * Runs the phone-entry step of password recovery at login in Compose. The route seeds the
 * validation view model once with the initial phone and country. It then reacts to that model's
 * one-off actions: on NavigateToPassword it copies the username and country code into the shared
 * LoginRecoveryViewModel and then navigates, and on CloseKeyboard it hides the soft keyboard.
 * While countries load, a full-screen indicator replaces the form; otherwise the stateless screen
 * draws the state and sends input back to the validation view model. A country-picker bottom sheet
 * is shown while a state flag is set, and applying a country or going back clears that flag.
 */
package com.brilaria.feature.auth.login.recovery.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quararo.common.country_picker.CountryPickerScreen
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.core.domain.country.model.CountryCode
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryValidationViewModel
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryValidationViewModel.UiAction
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryViewModel
import com.brilaria.feature.auth.login.recovery.viewmodels.PasswordRecoveryState
import com.brilaria.feature.auth.shared_data.components.AuthorizationScaffold
import com.brilaria.feature.auth.shared_data.components.PhoneNumberPicker
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * logVM has no default, unlike vm, so the caller must pass the LoginRecoveryViewModel instance
 * that receives the phone data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LoginRecoveryPhoneRoute(
    initialPhone: String?,
    initialCountry: CountryCode?,
    vm: LoginRecoveryValidationViewModel = hiltViewModel(),
    logVM: LoginRecoveryViewModel,
    navigateToPassword: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val uiState = vm.uiState

    // Keyed on Unit, so it runs when the route enters composition and not on recomposition; later
    // edits to the phone are not overwritten by the initial values.
    LaunchedEffect(Unit) { vm.setInitPhoneData(initialPhone, initialCountry) }

    val coroutineScope = rememberCoroutineScope()
    val countryPickerSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Each action emitted on vm.uiActions is handled here, so navigation and keyboard control stay
    // in the UI layer.
    com.brilaria.common.customeffects.EventObserverEffect(vm.uiActions) { action ->
        when (action) {
            is UiAction.NavigateToPassword -> {
                // The phone data is written before navigateToPassword is called, so it is already
                // held by logVM when the navigation happens; a null country code becomes an empty
                // string through orEmpty.
                logVM.setPhoneData(
                    phoneNumber = action.username,
                    countryCode = action.countryCode.orEmpty()
                )
                navigateToPassword()
            }

            UiAction.CloseKeyboard -> {
                keyboardController?.hide()
            }
        }
    }

    if (uiState.isCountryLoading) {
        ForexFullScreenLoadingIndicator()
    } else {
        // Each callback is wrapped in remember keyed on the view model, so the same lambda
        // instance is passed on every recomposition for as long as that view model stays the same.
        LoginRecoveryPhoneScreen(
            uiState = uiState,
            onPhoneCountryPickerClicked = remember(vm) {
                { vm.showCountryPickerSheet(true) }
            },
            onPhoneChange = remember(vm) {
                vm::setPhone
            },
            onVerifyClicked = remember(vm) {
                vm::verifyPhoneNumber
            },
            onNavigateBack = remember(logVM, onNavigateBack) {
                {
                    // Clearing the phone data first means that leaving this step drops any number
                    // stored by an earlier NavigateToPassword.
                    logVM.clearPhoneData()
                    onNavigateBack()
                }
            },
        )
    }

    // The sheet is in the composition only while the flag is true; onHide sets the flag back to
    // false when the sheet reports it was hidden.
    if (uiState.isCountryPickerSheetVisible) {
        ForexBottomSheet(
            modifier = Modifier.navigationBarsPadding(),
            modalSheetState = countryPickerSheetState,
            onHide = remember(vm) {
                { vm.showCountryPickerSheet(false) }
            },
            content = {
                CountryPickerScreen(
                    modifier = Modifier,
                    initCountryCode = uiState.countryISO,
                    isPhoneCodesVisible = true,
                    onCountryApply = remember(vm) {
                        {
                            // Selection closes the sheet at once by clearing the flag, without the
                            // hide animation used by onBack.
                            vm.setCountryPhoneCode(it)
                            vm.showCountryPickerSheet(false)
                        }
                    },
                    onBack = remember(coroutineScope, countryPickerSheetState, vm) {
                        {
                            // Animate the sheet away before removing it from the composition
                            coroutineScope.launch {
                                // hide() suspends until the sheet has finished animating, and only
                                // then is the flag cleared. Clearing it first would remove the
                                // sheet while it was still moving.
                                countryPickerSheetState.hide()
                                vm.showCountryPickerSheet(false)
                            }
                        }
                    },
                )
            },
        )
    }
}

/**
 * Stateless: every value comes from uiState and every event goes out through a callback. Because
 * all parameters have defaults, the preview can call it with none.
 */
@Composable
internal fun LoginRecoveryPhoneScreen(
    uiState: PasswordRecoveryState = PasswordRecoveryState(),
    onPhoneCountryPickerClicked: () -> Unit = {},
    onPhoneChange: (value: String) -> Unit = {},
    onVerifyClicked: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    // System back runs the same onNavigateBack as the scaffold's back button, so both paths clear
    // the phone data in the route.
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
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource("title_password_recovery"),
                style = forexTypography.largeTitleSemiBold34,
                color = forexColors.primaryOnLight,
            )
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = stringResource("recovery_subtitle_phone"),
                style = forexTypography.body1Regular14,
                color = forexColors.secondaryOnLight,
            )

            PhoneNumberPicker(
                modifier = Modifier.padding(top = 24.dp),
                phone = uiState.phone,
                loading = uiState.loading,
                maxPhoneNumberLength = uiState.maxPhoneNumberLength,
                countryCode = uiState.countryCode,
                countryFlag = uiState.countryFlag,
                inputInvalid = uiState.inputInvalid,
                inputError = uiState.inputError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                onPhoneCountryPickerClicked = onPhoneCountryPickerClicked,
                onPhoneChange = onPhoneChange,
            )

            // The weighted spacer fills the remaining height of the column, which pushes the
            // button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            ForexButton(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                text = stringResource("recovery_button_recover").asUiText,
                enabled = uiState.phone.isNotBlank(),
                loading = uiState.loading,
                onClick = onVerifyClicked,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LoginRecoveryPhonePreview() {
    // Renders with a default PasswordRecoveryState and callbacks that do nothing.
    LoginRecoveryPhoneScreen()
}
