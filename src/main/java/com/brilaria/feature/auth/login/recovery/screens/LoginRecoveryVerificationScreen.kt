/*
 * Shows the login-recovery step where the user types the verification code sent to their phone or
 * email. The route reads three states: the code state of its own view model, a countdown from a
 * timer view model passed in by the caller, and the username and password held by the recovery
 * view model. Once username and password are both non-blank they are pushed into the verification
 * view model, and input is re-validated on every code change. Actions from that view model either
 * hand off through onCodeVerified or start the timer. The stateless screen below draws the title,
 * recipient, code field, error, loading indicator, and either the timer or a resend button.
 */
package com.brilaria.feature.auth.login.recovery.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.core.util.onOTPAutofill
import com.brilaria.core.util.customeffect.AutofillVerificationCodeEffect
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.component.VerificationField
import com.brilaria.designsystem.component.buttons.ForexTextButton
import com.brilaria.designsystem.component.sheet.controller.rememberForexBottomSheetController
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryVerificationViewModel
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryViewModel
import com.brilaria.feature.auth.login.recovery.viewmodels.RegistrationVerificationState
import com.brilaria.feature.auth.shared_data.components.AuthorizationScaffold
import com.brilaria.feature.auth.shared_data.components.NeedHelpBottomSheet
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerState
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel
import com.brilaria.common.view_model.getUiState
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Only vm is created here via Hilt; timerVm and logVM must be supplied by the caller, so their
 * state is shared with whatever else holds them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginRecoveryVerificationRoute(
    vm: LoginRecoveryVerificationViewModel = hiltViewModel(),
    timerVm: VerificationTimerViewModel,
    // Source of the username and password
    logVM: LoginRecoveryViewModel,
    isPhone: Boolean,
    onCodeVerified: (countryCode: String, username: String) -> Unit = { _, _ -> },
    onHelpClicked: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    val uiState = vm.getUiState()
    val timerState = timerVm.getUiState()
    val logUI = logVM.getUiState()
    // The phone number is used for phone recovery and the email otherwise; this one string is
    // shown under the subtitle and later passed to onCodeVerified.
    val username = when {
        isPhone -> logUI.phoneNumber
        else -> logUI.email
    }

    val helpBottomSheetController = rememberForexBottomSheetController()

    // Keyed on both values, so it reruns whenever either changes; the blank check skips the call
    // until both are filled, e.g. an empty password leaves vm untouched.
    LaunchedEffect(username, logUI.password) {
        if (username.isNotBlank() && logUI.password.isNotBlank()) {
            vm.setUserData(username, logUI.password)
        }
    }

    // Keyed on the code, so validation runs on first composition and after every digit change,
    // whether typed or autofilled.
    LaunchedEffect(uiState.code) {
        vm.validateInput(isPhone = isPhone)
    }
    // Autofilled codes go through the same vm::changeCode setter as the field, so they pass
    // through the validation effect above like typed digits.
    AutofillVerificationCodeEffect {
        onOTPAutofill(it, vm::changeCode)
    }

    // The countdown is paused on ON_PAUSE and resumed on ON_RESUME, so it follows the host
    // lifecycle; both calls go to the shared timerVm.
    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) {
        timerVm.onPause()
    }
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        timerVm.onResume()
    }

    // Each action emitted by vm is handled once here; the when covers OnPasswordChanged and
    // StartTimer.
    EventObserverEffect(
        actions = vm.uiActions
    ) { event ->
        when (event) {
            is LoginRecoveryVerificationViewModel.UiAction.OnPasswordChanged -> {
                // The code is cleared before onCodeVerified hands the country code from logVM and
                // the chosen username to the caller.
                vm.clearCode()
                onCodeVerified(logUI.countryCode, username)
            }

            // The timer lives in timerVm, not vm, so vm only signals the start and the route
            // forwards it.
            LoginRecoveryVerificationViewModel.UiAction.StartTimer -> {
                timerVm.startTimer()
            }
        }
    }

    // The sheet is composed only while the controller reports it visible; show() in the help
    // callback opens it and hide is passed as onHide to close it.
    if (helpBottomSheetController.isVisible) {
        NeedHelpBottomSheet(
            modalSheetState = helpBottomSheetController.sheetState,
            appVersion = uiState.versionName,
            liveChatHelper = vm.liveChatHelper,
            onHide = helpBottomSheetController::hide
        )
    }

    // Back navigation first clears the verification code held in logVM, then calls the caller's
    // onNavigateBack.
    LoginRecoveryVerificationScreen(
        uiState = uiState,
        timerUiState = timerState,
        username = username,
        isPhone = isPhone,
        setDigit = vm::changeCode,
        onRequestCode = vm::requestVerificationCode,
        onHelpClicked = {
            onHelpClicked()
            helpBottomSheetController.show()
        },
        onNavigateBack = {
            logVM.clearVerificationCode()
            onNavigateBack()
        }
    )
}

/**
 * Holds no state of its own; the defaults for both states and all callbacks let the previews build
 * it from a username and isPhone alone.
 */
@Composable
fun LoginRecoveryVerificationScreen(
    uiState: RegistrationVerificationState = RegistrationVerificationState(),
    timerUiState: VerificationTimerState = VerificationTimerState(),
    username: String,
    isPhone: Boolean,
    setDigit: (index: Int, value: String) -> Unit = { _, _ -> },
    onRequestCode: () -> Unit = {},
    onHelpClicked: () -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {
    // System back uses the same onNavigateBack as the scaffold's back button, so both paths clear
    // the code in the route.
    BackHandler { onNavigateBack() }
    AuthorizationScaffold(
        versionName = uiState.versionName,
        isBackAvailable = true,
        onHelpClicked = onHelpClicked,
        onNavigateBack = { onNavigateBack() },
    ) {
        // The whole body scrolls vertically; the weighted spacers below sit inside this column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(4.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The title key depends on isPhone, while the subtitle key is the same for both
                // modes.
                Text(
                    text = stringResource(
                        if (isPhone) "recovery_code_phone_input_title"
                        else "recovery_code_email_input_title"
                    ),
                    style = ForexTheme.typography.largeTitleSemiBold34.copy(
                        color = ForexTheme.colors.primaryOnLight
                    )
                )
                Spacer(Modifier.height(12.dp))
                // Two spans: the subtitle and a trailing space in the secondary color, then the
                // username in the primary color.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(color = ForexTheme.colors.secondaryOnLight)
                        ) {
                            append(stringResource("recovery_code_input_subtitle"))
                            append(" ")
                        }
                        withStyle(
                            SpanStyle(color = ForexTheme.colors.primaryOnLight)
                        ) {
                            append("$username")
                        }
                    },
                    style = ForexTheme.typography.body1Regular14
                )
            }

            Spacer(Modifier.height(24.dp))
            VerificationField(
                code = uiState.code,
                setDigit = setDigit,
            )
            // The error block, with its spacers, appears only when uiState.error is non-null.
            if (uiState.error != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = uiState.error,
                    textAlign = TextAlign.Center,
                    style = ForexTheme.typography.caption2Regular12.copy(
                        color = ForexTheme.colors.dangerousPrimaryButtonDefault
                    )
                )
                // requiredHeight holds each weighted spacer to 16dp regardless of incoming
                // constraints.
                Spacer(Modifier.weight(1f).requiredHeight(16.dp))
            }
            // The loading indicator sits between two spacers, and loading also disables the resend
            // button further down.
            if (uiState.loading) {
                Spacer(Modifier.weight(1f).requiredHeight(16.dp))
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    ForexLoadingIndicator()
                }
                Spacer(Modifier.weight(1f).requiredHeight(16.dp))
            }
            // Exactly one of the two is shown: the countdown while showTimer is true, otherwise
            // the resend button.
            if (timerUiState.showTimer) {
                Spacer(Modifier.weight(1f).requiredHeight(16.dp))
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = ForexTheme.colors.secondaryOnLight,
                                fontWeight = ForexTheme.typography.body1Regular14.fontWeight,
                                fontFamily = ForexTheme.typography.body1Regular14.fontFamily
                            )
                        ) {
                            append(stringResource("auth_register_email_request_code_in"))
                            append(" ")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = ForexTheme.colors.primaryOnLight,
                                fontWeight = ForexTheme.typography.body1Medium14.fontWeight,
                                fontFamily = ForexTheme.typography.body1Medium14.fontFamily
                            )
                        ) {
                            // The formatted countdown text from the timer state is appended in the
                            // primary color after the label.
                            append("${timerUiState.formattedTimerText}")
                        }
                    },
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            } else {
                Spacer(Modifier.weight(1f).requiredHeight(16.dp))
                // Tapping the button calls onRequestCode, which the route binds to
                // vm.requestVerificationCode; it stays disabled while uiState.loading is true.
                ForexTextButton(
                    onClick = onRequestCode,
                    text = stringResource("auth_register_email_resend_code").asUiText,
                    enabled = !uiState.loading
                )
            }
            // Fixed bottom margin after whichever of the timer or resend button is shown.
            Spacer(Modifier.height(28.dp))
        }
    }
}

/**
 * The preview uses the phone mode with default states, so it shows the resend button and no error
 * or loading.
 */
@Preview(showBackground = true)
@Composable
private fun LoginRecoveryVerificationPreview() {
    LoginRecoveryVerificationScreen(
        username = "+15555550100",
        isPhone = true
    )
}

/**
 * The dark preview reuses the light preview's arguments inside a dark ForexTheme.
 */
@Preview(showBackground = true)
@Composable
private fun LoginRecoveryVerificationPreviewDark() {
    ForexTheme(darkTheme = true) {
        LoginRecoveryVerificationPreview()
    }
}
