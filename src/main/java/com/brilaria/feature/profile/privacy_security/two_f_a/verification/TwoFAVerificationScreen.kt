/*
 * Shows the two-factor verification step: the user enters a code, and the screen reacts to what
 * the view model reports. TwoFAVerificationRoute gets its view model from Hilt and takes a shared
 * timer view model and an optional PrivacySecurityViewModel from the caller. It re-validates
 * whenever the code changes, turns one-shot UiActions into navigation, keyboard or timer calls,
 * and pauses or resumes the timer with the host lifecycle. TwoFAVerificationScreen is stateless
 * and draws the title, subtitle, code field, error, loading state and either a countdown or a
 * resend button from uiState and timerState. Two help sheets sit on top: the email help sheet is
 * driven by a local controller, while the flag for the 2FA help sheet lives in the view model.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.core.domain.two_f_a.model.DeliveryMethodType
import com.brilaria.core.util.onOTPAutofill
import com.brilaria.core.util.customeffect.AutofillVerificationCodeEffect
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.component.VerificationField
import com.brilaria.designsystem.component.buttons.ForexTextButton
import com.brilaria.designsystem.component.sheet.controller.rememberForexBottomSheetController
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.auth.shared_data.components.AuthorizationScaffold
import com.brilaria.feature.auth.shared_data.components.NeedHelpBottomSheet
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerState
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel
import com.brilaria.feature.profile.privacy_security.PrivacySecurityViewModel
import com.brilaria.feature.profile.privacy_security.two_f_a.model.VerificationType
import com.brilaria.feature.profile.privacy_security.two_f_a.verification.components.NeedTwoFAHelpBottomSheet

/**
 * Stateful entry point for the screen. All navigation callbacks except onBack default to no-ops,
 * and commonVm may be null, in which case a successful verification only navigates and reports
 * nothing to the shared privacy view model.
 */
@Composable
fun TwoFAVerificationRoute(
    onBack: () -> Unit,
    navigateToTwoFASetup: (secret: String, url: String) -> Unit = { _, _ -> },
    navigateToPrivacySecurity: () -> Unit = {},
    navigateToSetupPin: () -> Unit = {},
    commonVm: PrivacySecurityViewModel? = null,
    timerVm: VerificationTimerViewModel,
) {

    val vm = hiltViewModel<TwoFAVerificationViewModel>()
    val uiState = vm.uiState
    val timerState = timerVm.uiState
    val keyboardController = LocalSoftwareKeyboardController.current
    val helpEmailBottomSheetController = rememberForexBottomSheetController()
    val helpTwoFABottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val code = uiState.code

    // Keyed on the code value, so this runs once on first composition and again after every change
    // to uiState.code, including changes made by autofill or by VerificationField through
    // changeCode.
    LaunchedEffect(code) {
        vm.validateInput()

    }


    // Remembered per vm so AutofillVerificationCodeEffect receives the same lambda across
    // recompositions; autofilled data goes through onOTPAutofill with vm::changeCode as the setter
    // that writes the code.
    val onOtpAutofill = remember(vm) { { data: String -> onOTPAutofill(data, vm::changeCode) } }
    AutofillVerificationCodeEffect(onOtpAutofill)

    val uiActions = vm.uiActions
    // The keys are the values the lambda captures, so the handler is rebuilt whenever a navigation
    // callback, the keyboard controller, commonVm or timerVm changes and never calls a stale one.
    val onUiAction: (TwoFAVerificationViewModel.UiAction) -> Unit = remember(
        navigateToTwoFASetup,
        keyboardController,
        commonVm,
        navigateToPrivacySecurity,
        navigateToSetupPin,
        timerVm
    ) {
        { action: TwoFAVerificationViewModel.UiAction ->
            when (action) {
                is TwoFAVerificationViewModel.UiAction.NavigateToSetup -> {
                    navigateToTwoFASetup(action.secret, action.url)
                }

                // Does nothing when no software keyboard controller is available, because the
                // controller may be null.
                TwoFAVerificationViewModel.UiAction.CloseKeyboard -> keyboardController?.hide()
                TwoFAVerificationViewModel.UiAction.NavigateToPrivacySecurity -> {
                    // Success is reported to the shared view model before navigating away; the
                    // safe call skips the report when commonVm is null.
                    commonVm?.twoFASuccess()
                    navigateToPrivacySecurity()
                }

                // The countdown itself lives in timerVm, and its showTimer and formattedTimerText
                // values decide the resend row at the bottom of the screen.
                TwoFAVerificationViewModel.UiAction.StartTimer -> timerVm.startTimer()
                TwoFAVerificationViewModel.UiAction.NavigateToSetUpPin -> navigateToSetupPin()
            }
        }
    }
    // Hands each action emitted through vm.uiActions to onUiAction.
    EventObserverEffect(uiActions, onUiAction)
    // The timer follows the host lifecycle: ON_PAUSE calls timerVm.onPause and ON_RESUME calls
    // timerVm.onResume, through method references remembered per timerVm.
    val onPause = remember(timerVm) { timerVm::onPause }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { onPause() }
    val onResume = remember(timerVm) { timerVm::onResume }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { onResume() }
    // While globalLoading is true, a centered indicator replaces the whole scaffold. The help
    // sheets further down are still composed in that case.
    if (uiState.globalLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ForexLoadingIndicator()
        }
    } else {
        // Remembered method references, so TwoFAVerificationScreen receives the same callback
        // instances across recompositions as long as vm stays the same.
        val setCode = remember(vm) { vm::changeCode }
        val initiate = remember(vm) { vm::initiateVerification }
        // Keyed on uiState, so a new lambda is built on every state change and always reads the
        // current verificationType. INITIATE_VERIFICATION opens the email help sheet through the
        // local controller; the other two types set the view model flag that shows the 2FA help
        // sheet.
        val onHelpClicked = remember(uiState, vm, helpEmailBottomSheetController) {
            {
                when (uiState.verificationType) {
                    VerificationType.TWO_FACTOR_AUTHENTICATION_CODE_VERIFICATION -> {
                        vm.showTwoFAHelpBottomSheet(true)
                    }

                    VerificationType.INITIATE_VERIFICATION -> {
                        helpEmailBottomSheetController.show()
                    }

                    VerificationType.FINALIZE_TWO_FACTOR_AUTH -> {
                        vm.showTwoFAHelpBottomSheet(true)
                    }
                }
            }
        }
        TwoFAVerificationScreen(
            uiState = uiState,
            timerState= timerState,
            setDigit = setCode,
            onBack = onBack,
            initiateVerification = initiate,
            onHelpClicked = onHelpClicked

        )
    }
    // The email help sheet is only in the composition while its controller reports it visible;
    // hiding it through the controller removes it again.
    if (helpEmailBottomSheetController.isVisible) {
        val hideHelpEmail = remember(helpEmailBottomSheetController) { helpEmailBottomSheetController::hide }
        NeedHelpBottomSheet(
            modalSheetState = helpEmailBottomSheetController.sheetState,
            liveChatHelper = vm.liveChatHelper,
            appVersion = uiState.versionName,
            onHide = hideHelpEmail
        )
    }
    // Clearing the flag in the view model is what dismisses the 2FA sheet, since show is read from
    // uiState.
    val onHideTwoFAHelp = remember(vm) { { vm.showTwoFAHelpBottomSheet(false) } }

    // This sheet is always composed. It receives uiState.showTwoFAHelpBottomSheet as show, and
    // its state is owned by the view model.
    NeedTwoFAHelpBottomSheet(
        show = uiState.showTwoFAHelpBottomSheet,
        modalSheetState = helpTwoFABottomSheetState,
        appVersion = uiState.versionName,
        liveChatHelper = vm.liveChatHelper,
        onHide = onHideTwoFAHelp
    )
}

/**
 * Stateless rendering of the verification step. Every value comes from uiState and timerState and
 * every event goes out through a callback. setDigit receives the (item, value) pairs from
 * VerificationField unchanged.
 */
@Composable
fun TwoFAVerificationScreen(
    uiState: TwoFAVerificationState,
     timerState: VerificationTimerState,
    setDigit: (item: Int, value: String) -> Unit = { _, _ -> },
    onBack : () -> Unit,
    initiateVerification: () -> Unit,
    onHelpClicked : () -> Unit,
) {
    // The scaffold provides the back and help actions and the version name. The content column
    // scrolls vertically, so long text or a visible error does not clip the field.
    AuthorizationScaffold(
        versionName = uiState.versionName,
        isBackAvailable = true,

        onNavigateBack = onBack,
        onHelpClicked = onHelpClicked,
        content = {
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(4.dp))
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // For INITIATE_VERIFICATION the title depends on the delivery method, with one
                    // phone and one email key. The other verification types all share the key
                    // auth_register_invitation_code_placeholder.
                    Text(
                        text = when (uiState.verificationType) {
                            VerificationType.INITIATE_VERIFICATION -> {
                                when (uiState.method) {
                                    DeliveryMethodType.SMS -> stringResource("verification_status_verify_phone")
                                    DeliveryMethodType.EMAIL -> stringResource("verification_status_verify_email")
                                }

                            }
                            else -> stringResource("auth_register_invitation_code_placeholder")
                        },
                        style = forexTypography.largeTitleSemiBold34.copy(
                            color = forexColors.primaryOnLight
                        )
                    )
                    Spacer(modifier = Modifier.height(12.dp))

                    // For INITIATE_VERIFICATION the subtitle is a method-specific prefix in the
                    // secondary color, then a space, then uiState.recipient in the primary color,
                    // which makes the destination stand out. For example, an SMS flow renders the
                    // SMS prefix text followed by the recipient value. The other types show one
                    // secondary-colored instruction.
                    when(uiState.verificationType) {
                        VerificationType.INITIATE_VERIFICATION -> {
                            when(uiState.method) {
                                DeliveryMethodType.SMS -> {
                                    Text(
                                        text = buildAnnotatedString {
                                            withStyle(
                                                style = SpanStyle(color = forexColors.secondaryOnLight)
                                            ) {
                                                append(stringResource("privacy_security_2FA_verify_code_sms"))
                                                append(" ")
                                            }
                                            withStyle(
                                                style = SpanStyle(color = forexColors.primaryOnLight)
                                            ) {
                                                append(uiState.recipient)
                                            }
                                        },
                                        style = forexTypography.body1Regular14
                                    )
                                }

                                DeliveryMethodType.EMAIL -> {
                                    Text(
                                        text = buildAnnotatedString {
                                            withStyle(
                                                style = SpanStyle(color = forexColors.secondaryOnLight)
                                            ) {
                                                append(stringResource("privacy_security_2FA_verify_code_email"))
                                                append(" ")
                                            }
                                            withStyle(
                                                style = SpanStyle(color = forexColors.primaryOnLight)
                                            ) {
                                                append(uiState.recipient)
                                            }
                                        },
                                        style = forexTypography.body1Regular14
                                    )
                                }
                            }
                        }
                        else -> {
                            Text(
                                text = stringResource("privacy_security_2FA_verify_auth_code"),
                                color = forexColors.secondaryOnLight,
                                style = forexTypography.body1Regular14
                            )
                        }
                    }
                }

                Spacer(Modifier.height(24.dp))
                // Shows uiState.code. Each edit flows through setDigit into vm.changeCode, and the
                // new code triggers validateInput through the LaunchedEffect in the route.
                VerificationField(
                    code = uiState.code,
                    setDigit = setDigit
                )
                // The error block is only emitted when error is non-null; asString resolves the UI
                // text in composition.
                uiState.error?.let {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = it.asString(),
                        style = forexTypography.caption2Regular12.copy(
                            color = forexColors.dangerousPrimaryButtonDefault
                        ),
                        textAlign = TextAlign.Center
                    )
                    // requiredHeight fixes each of these spacers at exactly 16dp, whatever size
                    // the weight would otherwise give it inside the scrolling column.
                    Spacer(modifier = Modifier.weight(1f).requiredHeight(16.dp))
                }
                // While loading, an indicator framed by two 16dp spacers appears below the field
                // and error. The same flag disables the resend button.
                if (uiState.loading) {
                    Spacer(modifier = Modifier.weight(1f).requiredHeight(16.dp))
                    Column(verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start) {
                        ForexLoadingIndicator()
                    }
                    Spacer(modifier = Modifier.weight(1f).requiredHeight(16.dp))

                }
                // The countdown only appears while the timer reports showTimer and the type is
                // INITIATE_VERIFICATION. It shows the request-code-in text in regular weight, a
                // space, and formattedTimerText in medium weight, both at 14sp.
                if (timerState.showTimer && uiState.verificationType == VerificationType.INITIATE_VERIFICATION) {
                    Spacer(modifier = Modifier.weight(1f).requiredHeight(16.dp))
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = forexColors.secondaryOnLight,
                                    fontWeight = forexTypography.body1Regular14.fontWeight,
                                    fontFamily = forexTypography.body1Regular14.fontFamily
                                )
                            ) {
                                append(stringResource("auth_register_email_request_code_in"))
                                append(" ")
                            }
                            withStyle(
                                SpanStyle(
                                    color = forexColors.primaryOnLight,
                                    fontWeight = forexTypography.body1Medium14.fontWeight,
                                    fontFamily = forexTypography.body1Medium14.fontFamily
                                )
                            ) {
                                append(timerState.formattedTimerText)
                            }
                        },

                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                } else if (uiState.verificationType == VerificationType.INITIATE_VERIFICATION) {
                    Spacer(modifier = Modifier.weight(1f).requiredHeight(16.dp))
                    // A tap calls initiateVerification, the remembered vm::initiateVerification
                    // from the route. The button is disabled while uiState.loading is true, so a
                    // second request cannot start mid-load.
                    ForexTextButton(
                        onClick = initiateVerification,
                        text = stringResource("auth_register_email_resend_code").asUiText,
                        enabled = !uiState.loading
                    )
                }
                // Fixed bottom spacing, so the last row never touches the bottom edge of the
                // scroll area.
                Spacer(Modifier.height(28.dp))
            }
        }
    )
}
