/*
 * Lets the user confirm a new email address by entering a six-digit code. The route feeds typed
 * and autofilled digits into EmailVerificationCodeViewModel.changeCode and calls verifyCode once
 * the code list is full. It navigates away when the state reports success. A StartTimer action
 * from the view model starts the shared VerificationTimerViewModel, and pause and resume events
 * are forwarded to that timer. The stateless screen shows the prompt with the address, the digit
 * field, any error or loading indicator, and then either the countdown or a resend button that
 * passes the email to requestCode.
 */
package com.brilaria.feature.profile.verification.email

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.core.util.customeffect.AutofillVerificationCodeEffect
import com.brilaria.core.util.extension.OnCreateBlock
import com.brilaria.core.util.onOTPAutofill
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.component.VerificationField
import com.brilaria.designsystem.component.buttons.ForexTextButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerState
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel

/**
 * timerVm has no default, unlike vm, so the caller must supply the timer view model and can share
 * one instance with other screens.
 */
@Composable
fun EmailVerificationCodeRoute(
    vm: EmailVerificationCodeViewModel = hiltViewModel(),
    timerVm: VerificationTimerViewModel,
    onBack: () -> Unit,
    newEmail: String,
    navigateOnSuccess: () -> Unit,
    navigateToVerificationHelpScreen: () -> Unit,
) {
    val uiState = vm.uiState
    val timerState = timerVm.uiState

    val lifecycleOwner = LocalLifecycleOwner.current
    // Gives newEmail to the view model through the lifecycle owner's OnCreateBlock rather than
    // calling setEmail directly in the composable body, which runs again on every recomposition.
    lifecycleOwner.OnCreateBlock { vm.setEmail(newEmail) }

    // Keyed on success, so it re-runs only when that flag changes, and only the true value
    // navigates.
    LaunchedEffect(uiState.success) {
        if (uiState.success) {
            navigateOnSuccess()
        }
    }

    // Autofilled codes go through the same changeCode as typed digits, so they can reach the
    // auto-verify check below.
    AutofillVerificationCodeEffect { code ->
        onOTPAutofill(otp = code, changeCode = vm::changeCode)
    }

    // The screen never starts the countdown on its own. It waits for the view model to emit
    // StartTimer, so the timer follows whatever the view model decides about sending a code.
    EventObserverEffect(vm.uiActions) { action ->
        when (action) {
            EmailVerificationCodeViewModel.UiAction.StartTimer -> {
                timerVm.startTimer()
            }
        }
    }

    // The timer view model is told when the host is paused and resumed, so the countdown can react
    // while the screen is in the background.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, onEvent = timerVm::onPause)
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = timerVm::onResume)

    // Keyed on the code alone, so a change to loading or error by itself does not retry
    // verification; the code has to change. Example: ["1","2","3","4","5",""] contains "" and
    // nothing happens, and typing the sixth digit changes the key and passes every check.
    LaunchedEffect(uiState.code) {
        val code = uiState.code
        // Verify only once all six digits are filled in and nothing is pending or failed
        val codeEntered = !code.contains("") && !code.contains(" ") && !uiState.loading &&
            uiState.error == null && code.size == 6
        if (codeEntered) {
            vm.verifyCode()
        }
    }

    // The Scaffold's inner padding goes to the screen so its content starts below the app bar.
    Scaffold(
        modifier = Modifier,
        topBar = {
            ForexAppBar(
                actions = {
                    IconButton(onClick = navigateToVerificationHelpScreen) {
                        // contentDescription is null, so accessibility services get no label for
                        // the help button.
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = null,
                        )
                    }
                },
                onNavigateClicked = onBack,
            )
        },
        containerColor = forexColors.primaryBackground
    ) { padding ->
        EmailVerificationCodeScreen(
            modifier = Modifier.padding(padding),
            uiState = uiState,
            newEmail = newEmail,
            setDigit = vm::changeCode,
            onRequestCode = vm::requestCode,
            timerState = timerState,
        )
    }
}

/**
 * Every parameter except newEmail has a default, which lets the preview build it with only an
 * address.
 */
@Composable
fun EmailVerificationCodeScreen(
    modifier: Modifier = Modifier,
    uiState: EmailVerificationCodeState = EmailVerificationCodeState(),
    newEmail: String,
    setDigit: (Int, String) -> Unit = { _, _ -> },
    onRequestCode: (String) -> Unit = {},
    timerState: VerificationTimerState = VerificationTimerState(),
) {

    // The outer column scrolls vertically so the field and the controls below it stay reachable
    // when the height is small.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 12.dp),
                text = stringResource("recovery_code_email_input_title"),
                style = forexTypography.title1Medium28.copy(
                    color = forexColors.primaryOnLight
                )
            )

            // Two spans share the body style but differ in colour. The prompt and its trailing
            // space use the secondary colour, and the address uses the primary colour so it stands
            // out.
            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = forexTypography.body1Regular14.copy(
                        color = forexColors.secondaryOnLight
                    ).toSpanStyle()
                ) {
                    append(stringResource("verification_enter_verification_code_that_we_sent_to"))
                    append(" ")
                }
                withStyle(
                    style = forexTypography.body1Regular14.copy(
                        color = forexColors.primaryOnLight
                    ).toSpanStyle()
                ) {
                    append(newEmail)
                }
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                text = annotatedString
            )
        }

        // setDigit takes an index and a string, matching vm::changeCode, and the field shows
        // uiState.code as given.
        VerificationField(uiState.code, setDigit)

        Spacer(modifier = Modifier.height(24.dp))

        // The error text, and the 16dp spacer above it, appear only when the error is non-null.
        // The same holds for the loading indicator below.
        if (uiState.error != null) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = uiState.error,
                textAlign = TextAlign.Center,
                style = forexTypography.caption2Regular12.copy(
                    color = forexColors.dangerousPrimaryButtonDefault
                )
            )
        }
        if (uiState.loading) {
            Spacer(modifier = Modifier.height(16.dp))
            ForexLoadingIndicator()
        }

        // This spacer carries a weight of 1f as well as a required height of 16dp, and it
        // separates the status area from the timer or resend control.
        Spacer(modifier = Modifier.weight(1f).requiredHeight(16.dp))

        // The countdown and the resend button are mutually exclusive, so a new code can be
        // requested only after the timer stops showing.
        if (timerState.showTimer) {
            Text(
                text = "${stringResource("auth_register_email_request_code_in")}"
                + " ${timerState.formattedTimerText}",
                style = forexTypography.body1Regular14.copy(
                    color = forexColors.secondaryOnLight
                )
            )
        } else {
            // remember keyed on newEmail and onRequestCode keeps one click lambda until either
            // changes. The button is disabled whenever loading is true.
            ForexTextButton(
                text = stringResource("auth_register_email_resend_code").asUiText,
                onClick = remember(newEmail, onRequestCode) { { onRequestCode(newEmail) } },
                enabled = !uiState.loading,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

//==================================  PREVIEW  ========================================================================

@Preview(
    showSystemUi = true,
    showBackground = true,
)
/**
 * The preview relies on the defaults: an empty state, a default timer state and no-op callbacks.
 */
@Composable
private fun PreviewEmailVerificationCodeScreen() {
    EmailVerificationCodeScreen(
        newEmail = "testEmail@mail.example",
    )
}
