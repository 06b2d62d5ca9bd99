/*
 * Collects the phone number to verify. The route connects a view model's state to a stateless
 * screen and to a country-picker bottom sheet. On first creation it seeds the number from the
 * navigation argument. When the state sets openNextScreen, it navigates with the full number and
 * then calls back into the view model. The screen shows the dialling-code field with its flag, a
 * phone field capped at maxPhoneNumberLength, an optional error line and the verify button. Sheet
 * visibility is held in view-model state, so every way of closing the sheet has to set it back to
 * false.
 */
package com.brilaria.feature.profile.verification.phone

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brilaria.core.util.extension.OnCreateBlock
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.input.ForexPickerInputField
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.quararo.common.country_picker.CountryPickerScreen
import androidx.compose.material3.SheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun PhoneVerificationRoute(
    onBack: () -> Unit,
    vm: PhoneVerificationViewModel = hiltViewModel(),
    newPhone: String,
    navigateToPhoneVerificationCode: (phone: String) -> Unit,
) {
    val uiState = vm.uiState
    val lifecycleOwner = LocalLifecycleOwner.current
    val countryPickerSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // newPhone is applied only when the state holds no phone yet, so a number already in state is
    // not overwritten on a later create.
    lifecycleOwner.OnCreateBlock {
        if (uiState.phone.isEmpty()) {
            vm.setInitPhoneData(phone = newPhone)
        }
    }

    // Keyed on openNextScreen, so the effect reruns each time the flag changes and navigates only
    // when it is true. nextScreenOpened is called right after navigating, so each true value leads
    // to one navigation.
    LaunchedEffect(uiState.openNextScreen) {
        if (uiState.openNextScreen) {
            navigateToPhoneVerificationCode(uiState.fullPhoneNumber)
            vm.nextScreenOpened()
        }
    }

    // The verify callback below calls nextScreenOpened before verify, in that order.
    Scaffold(
        containerColor = ForexTheme.colors.primaryBackground,
        topBar = {
            ForexAppBar(
                onNavigateClicked = onBack,
            )
        }
    ) { paddingValues ->
        PhoneVerificationScreen(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            onPhoneChange = vm::setPhone,
            onPhoneVerify = {
                vm.nextScreenOpened()
                vm.verify()
            },
            onPhoneCountryPickerClicked = {
                vm.setCountryPickerSheetVisible(true)
            },
        )

        // The sheet is composed only while the state flag is true. onHide clears that flag so the
        // view model matches a sheet the user dismissed.
        if (uiState.isCountryPickerSheetVisible) {
            ForexBottomSheet(
                modalSheetState = countryPickerSheetState,
                onHide = { vm.setCountryPickerSheetVisible(false) },
                content = {
                    countryPickerSheetContent(uiState, vm, coroutineScope, countryPickerSheetState)
                }
            )
        }
    }
}

/**
 * Stateless: it renders whatever state it is given and reports edits and clicks through callbacks.
 * The defaults let it be built with no view model, as the preview does.
 */
@Composable
fun PhoneVerificationScreen(
    modifier: Modifier = Modifier,
    uiState: PhoneVerificationState = PhoneVerificationState(),
    onPhoneChange: (String) -> Unit = {},
    onPhoneVerify: () -> Unit = {},
    onPhoneCountryPickerClicked: () -> Unit = {},
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Texts are looked up by string key through the design system's stringResource.
        Text(
            text = stringResource("verification_phone_title"),
            style = ForexTheme.typography.largeTitleSemiBold34.copy(
                color = ForexTheme.colors.primaryOnLight,
            )
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource("verification_phone_subtitle"),
            style = ForexTheme.typography.body1Regular14.copy(
                color = ForexTheme.colors.secondaryOnLight,
            )
        )

        Spacer(Modifier.height(32.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // onValueChange does nothing here, so the dialling code changes only through the
            // picker that onClick opens. The flag icon is drawn only when countryFlag is non-null.
            ForexPickerInputField(
                value = uiState.phoneCountryCode,
                onValueChange = {},
                onClick = { onPhoneCountryPickerClicked() },
                leadingIcon = {
                    if (uiState.countryFlag != null) {
                        // The null check just above is what the !! on countryFlag relies on.
                        Image(
                            painter = painterResource(uiState.countryFlag!!),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(24.dp)
                                .clip(CircleShape)
                                .border(1.dp, ForexTheme.colors.dividerOnBackgroundPrimary, CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                    }
                },
            )

            Spacer(Modifier.width(8.dp))

            // The field is disabled while loading. Length check example with maxPhoneNumberLength
            // 10 and phone "1234567890": typing an 11th digit gives length 11, which is neither <=
            // 10 nor shorter, so it is dropped. If the state already holds 12 characters, an edit
            // to 11 passes because it is shorter.
            ForexOutlinedInputText(
                value = uiState.phone,
                onValueChange = {
                    // Reject input beyond the max length, but always allow deleting characters
                    if (it.length <= uiState.maxPhoneNumberLength || it.length < uiState.phone.length) {
                        onPhoneChange(it)
                    }
                },
                label = stringResource("verification_phone_hint").asUiText,
                isError = uiState.error,
                enabled = !uiState.loading,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                autofillContentType = ContentType.PhoneNumber
            )
        }

        // The specific errorInfo message is shown when present. Otherwise the generic
        // invalid-number string is used.
        if (uiState.error) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 8.dp,
                        start = 13.dp,
                    ),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    text = uiState.errorInfo
                        ?: stringResource("verification_phone_invalid_number"),
                    style = ForexTheme.typography.caption2Regular12.copy(
                        color = ForexTheme.colors.dangerousPrimaryButtonDefault,
                    )
                )
            }
        }

        // Takes the column's leftover height, which pushes the button to the bottom.
        Spacer(Modifier.weight(1f))

        // The button stays enabled or disabled purely from canProceed, and shows its loading look
        // from the same loading flag that disables the phone field.
        ForexButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            text = stringResource("auth_register_by_sms_button").asUiText,
            enabled = uiState.canProceed,
            loading = uiState.loading,
            colorVariant = ColorVariant.SECONDARY,
            onClick = onPhoneVerify,
        )
    }
}


/**
 * Renders with the default empty state and no-op callbacks.
 */
@Preview
@Composable
private fun PreviewPhoneVerificationScreen() {
    PhoneVerificationScreen()
}

/**
 * The dialling-code picker shown in the country sheet; a choice sets the code and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun countryPickerSheetContent(
    uiState: PhoneVerificationState,
    vm: PhoneVerificationViewModel,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
) {
    // The picker opens on uiState.countryCode, while the field shows uiState.phoneCountryCode.
    // Applying a choice stores the result and removes the sheet straight away by clearing the
    // flag.
    CountryPickerScreen(
        initCountryCode = uiState.countryCode,
        isPhoneCodesVisible = true,
        onCountryApply = { result ->
            vm.setCountryPhoneCode(result)
            vm.setCountryPickerSheetVisible(false)
        },
        onBack = {
            coroutineScope.launch {
                // hide() suspends while the sheet animates, so it runs in the remembered scope.
                // The flag is cleared only after it returns, which keeps the sheet composed until
                // the animation ends.
                sheetState.hide()
                vm.setCountryPickerSheetVisible(false)
            }
        },
    )
}
