/*
 * Runs the email code step of registration verification. The route composable reads state from the
 * verification, timer and registration view models, and ties lifecycle events and code autofill to
 * them. It turns one-shot UI actions into navigation, keyboard hiding or a timer start, then
 * renders the stateless screen and two bottom sheets, each held by its own controller. The screen
 * shows the code field, an error, a loading indicator, and then either the resend countdown or a
 * resend control whose form depends on isLogin.
 */
package com.brilaria.feature.auth.registration.verification

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.core.util.customeffect.AutofillVerificationCodeEffect
import com.brilaria.core.util.onOTPAutofill
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.component.VerificationField
import com.brilaria.designsystem.component.buttons.ForexTertiaryButton
import com.brilaria.designsystem.component.buttons.ForexTextButton
import com.brilaria.designsystem.component.sheet.controller.rememberForexBottomSheetController
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.auth.registration.components.SettingUpAccountFullScreen
import com.brilaria.feature.auth.registration.verification.components.RegistrationVerificationBottomSheet
import com.brilaria.feature.auth.registration.verification.components.ResendTimerText
import com.brilaria.feature.auth.registration.vm.RegistrationViewModel
import com.brilaria.feature.auth.shared_data.components.AuthorizationScaffold
import com.brilaria.feature.auth.shared_data.components.NeedHelpBottomSheet
import com.brilaria.feature.auth.shared_data.model.AuthorizationType
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerState
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel
import com.brilaria.common.view_model.getUiState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegistrationEmailVerificationRoute(
    regVM: RegistrationViewModel,
    timerVm: VerificationTimerViewModel,
    vm: RegistrationVerificationViewModel,
    isLogin: Boolean = false,
    navigateToPin: () -> Unit = {},
    closeCompletePersonalData: () -> Unit = {},
    onHelpClicked: () -> Unit = {},
    onNavigateToPhoneVerification: (verificationBySms: Boolean) -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    val uiState = vm.getUiState()
    val timerState = timerVm.getUiState()
    val helpBottomSheetController = rememberForexBottomSheetController()
    val getTheCodeBottomSheetController = rememberForexBottomSheetController()
    val keyboardController = LocalSoftwareKeyboardController.current
    val regState = regVM.getUiState()
    val newEmail = uiState.email
    val newPhone = uiState.formattedPhone

    // Keyed on uiState.code, so validation runs on first composition and again after each digit
    // change, whether the digit was typed or autofilled.
    LaunchedEffect(uiState.code) {
        vm.validateInput(AuthorizationType.REG_EMAIL)
    }
    // Pause and resume are forwarded to the timer view model, so the countdown is managed across
    // the screen leaving and returning to the foreground.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        timerVm.onPause()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        timerVm.onResume()
    }

    // A received code goes through onOTPAutofill into vm::changeCode, the same entry point the
    // VerificationField uses for manual input, so validation follows either way.
    AutofillVerificationCodeEffect {
        onOTPAutofill(it, vm::changeCode)
    }

    // Actions are one-shot events from the view model. The when covers each of the five UiAction
    // cases shown here, and the route decides what each one means for navigation.
    EventObserverEffect(vm.uiActions) { action ->
        when (action) {
            RegistrationVerificationViewModel.UiAction.CloseCompletePersonalData -> closeCompletePersonalData()
            RegistrationVerificationViewModel.UiAction.CloseKeyboard -> keyboardController?.hide()
            RegistrationVerificationViewModel.UiAction.NavigateBack -> onNavigateBack()
            // The entered code is cleared before leaving for the PIN step.
            RegistrationVerificationViewModel.UiAction.NavigateToPin -> {
                vm.clearCode()
                navigateToPin()
            }

            // The timer starts only when the view model emits StartTimer, not directly from the
            // resend buttons below.
            RegistrationVerificationViewModel.UiAction.StartTimer -> timerVm.startTimer()

        }
    }

    // onRequestCode ignores its String argument and always requests for newEmail. The country id
    // falls back to an empty string when no country of residence is set in the registration state.
    RegistrationEmailVerificationScreen(
        uiState = uiState,
        timerUiState = timerState,
        newEmail = newEmail,
        setDigit = vm::changeCode,
        onRequestCode = {
            vm.requestVerificationCode(AuthorizationType.REG_EMAIL, newEmail, regState.countryOfResidence?.countryId ?: "")
        },
        onGetCode = getTheCodeBottomSheetController::show,
        isLogin = isLogin,
        onHelpClicked = {
            helpBottomSheetController.show()
            onHelpClicked()
        },
        onNavigateBack = onNavigateBack,
    )

    // The sheet is composed only while its controller is visible. Resend asks for a new email
    // code. The SMS and WhatsApp options switch to REG_PHONE with the formatted phone, where the
    // trailing flag is true for SMS and false for WhatsApp. That same flag is passed to
    // onNavigateToPhoneVerification, and the sheet is hidden afterwards.
    if (getTheCodeBottomSheetController.isVisible) {
        RegistrationVerificationBottomSheet(
            modalSheetState = getTheCodeBottomSheetController.sheetState,
            isPhone = false,
            showVerifyBySms = uiState.showVerifyBySms,
            onResendCode = {
                vm.requestVerificationCode(AuthorizationType.REG_EMAIL, newEmail, regState.countryOfResidence?.countryId ?: "")
                getTheCodeBottomSheetController.hide()
            },
            onSendViaSms = {
                vm.requestVerificationCode(AuthorizationType.REG_PHONE, newPhone, regState.countryOfResidence?.countryId ?: "", true)
                onNavigateToPhoneVerification(true)
                getTheCodeBottomSheetController.hide()
            },
            onSendViaWhatsApp = {
                vm.requestVerificationCode(AuthorizationType.REG_PHONE, newPhone, regState.countryOfResidence?.countryId ?: "", false)
                onNavigateToPhoneVerification(false)
                getTheCodeBottomSheetController.hide()
            },
            onHide = getTheCodeBottomSheetController::hide
        )
    }

    // The help sheet opens from onHelpClicked in the screen, which also calls the caller's
    // onHelpClicked. It takes the app version from the verification state.
    if (helpBottomSheetController.isVisible) {
        NeedHelpBottomSheet(
            modalSheetState = helpBottomSheetController.sheetState,
            appVersion = uiState.versionName,
            liveChatHelper = vm.liveChatHelper,
            onHide = helpBottomSheetController::hide,
        )
    }
}

/**
 * Stateless: every value and callback comes from parameters, and most have defaults, so the
 * preview can render it without view models.
 */
@Composable
fun RegistrationEmailVerificationScreen(
    uiState: RegistrationVerificationState = RegistrationVerificationState(),
    timerUiState: VerificationTimerState = VerificationTimerState(),
    newEmail: String,
    setDigit: (Int, String) -> Unit = { _, _ -> },
    onRequestCode: (String) -> Unit = {},
    onGetCode: () -> Unit = {},
    isLogin: Boolean,
    onHelpClicked: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    val appVersion = uiState.versionName

    // System back calls the same onNavigateBack that the scaffold's back control receives.
    BackHandler {
        onNavigateBack()
    }

    AuthorizationScaffold(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(4.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource("recovery_code_email_input_title"),
                        style = forexTypography.largeTitleSemiBold34.copy(color = forexColors.primaryOnLight)
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(color = forexColors.secondaryOnLight)) {
                                append(stringResource("recovery_code_input_subtitle"))
                                append(" ")
                            }
                            withStyle(SpanStyle(color = forexColors.primaryOnLight)) { append(newEmail) }
                        },
                        style = forexTypography.body1Regular14,
                    )
                }

                Spacer(Modifier.height(24.dp))
                VerificationField(code = uiState.code, setDigit = setDigit)
                // RegistrationEmailVerificationErrorContent takes the state and the Column scope
                // and returns a function. That function is invoked here with the
                // AnimatedVisibility scope, so the error content animates in and out as
                // uiState.error becomes non-null or null.
                AnimatedVisibility(visible = uiState.error != null) {
                    RegistrationEmailVerificationErrorContent(uiState, this@Column)(this)
                }

                // While loading, two weighted spacers split the leftover height around the
                // indicator. Each keeps a required height of 16dp, so the indicator has at least
                // 16dp above and below it.
                if (uiState.loading) {
                    Spacer(modifier = Modifier
                        .weight(weight = 1f)
                        .requiredHeight(height = 16.dp))
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ForexLoadingIndicator()
                    }
                    Spacer(modifier = Modifier
                        .weight(weight = 1f)
                        .requiredHeight(height = 16.dp))
                }

                // While the timer runs, only the countdown text is shown and resending is not
                // offered. In the login flow, a weighted spacer pushes the countdown toward the
                // bottom; otherwise a fixed 24dp gap is used.
                if (timerUiState.showTimer) {
                    if (isLogin) Spacer(modifier = Modifier.run { weight(weight = 1f).requiredHeight(height = 16.dp) })
                    else Spacer(Modifier.height(24.dp))
                    ResendTimerText(formattedTimerText = timerUiState.formattedTimerText)
                } else {
                    // In the login flow, the text button requests a new email code directly and is
                    // disabled while loading. In registration, the tertiary button opens the
                    // get-code sheet instead, which offers email, SMS or WhatsApp.
                    if (isLogin) {
                        Spacer(modifier = Modifier.run { weight(weight = 1f).requiredHeight(height = 16.dp) })
                        ForexTextButton(
                            onClick = { onRequestCode(newEmail) },
                            text = stringResource("auth_register_email_resend_code").asUiText,
                            enabled = !uiState.loading,
                        )
                    } else {
                        ForexTertiaryButton(
                            modifier = Modifier.padding(top = 24.dp),
                            text = stringResource("auth_register_resend_code").asUiText,
                            onClick = onGetCode,
                        )
                    }
                }
                // A fixed 28dp bottom gap follows whichever branch ran, after the timer text or
                // the resend control.
                Spacer(Modifier.height(28.dp))
            }
        },
        versionName = appVersion,
        isBackAvailable = true,
        onHelpClicked = onHelpClicked,
        onNavigateBack = onNavigateBack,
    )

    // Composed after the scaffold and driven only by isUserCreating, independent of the loading
    // flag used for the indicator.
    SettingUpAccountFullScreen(uiState.isUserCreating)
}

/**
 * Relies on the screen's default state and timer values. newEmail and isLogin must be supplied
 * because they have no defaults.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewEmailVerificationCodeScreen() {
    RegistrationEmailVerificationScreen(newEmail = "sample@mail.example", isLogin = false)
}
