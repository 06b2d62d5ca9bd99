/*
 * Runs the phone verification-code step: the route ties the view model, a shared countdown timer
 * view model and the SMS User Consent flow together, and the stateless screen draws what they
 * produce. When the lifecycle owner is created, the route passes the new phone number to vm.
 * StartTimer actions from vm start the timer, which is then paused and resumed with the lifecycle.
 * Codes arrive either from a broadcast that opens the consent dialog, whose result is parsed for
 * the code, or from AutofillVerificationCodeEffect, and both go through onOTPAutofill into
 * vm::changeCode. A complete six-digit code triggers verifyCode, and success calls
 * navigateOnSuccess.
 */
package com.brilaria.feature.profile.verification.phone

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.core.util.SmsRetrieverWrapper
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

@Composable
fun PhoneVerificationCodeRoute(
    vm: PhoneVerificationCodeViewModel = hiltViewModel(),
    timerVm: VerificationTimerViewModel,
    onBack: () -> Unit,
    newPhone: String,
    navigateOnSuccess: () -> Unit,
    navigateToVerificationHelpScreen: () -> Unit
) {
    val uiState = vm.uiState
    val timerState = timerVm.uiState

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // remember keeps one wrapper across recompositions, so the startSmsUserConsent call further
    // down always acts on the same instance.
    val smsRetriever = remember { SmsRetrieverWrapper(context) }

    // newPhone is handed to vm inside lifecycleOwner.OnCreateBlock, but the subtitle and the
    // resend button read the newPhone parameter directly rather than this stored value.
    lifecycleOwner.OnCreateBlock {
        vm.setPhone(phone = newPhone)
    }

    // StartTimer is the only action handled here. The countdown state lives in timerVm, so vm only
    // signals when counting should begin.
    com.brilaria.common.customeffects.EventObserverEffect(vm.uiActions) { action ->
        when (action) {
            PhoneVerificationCodeViewModel.UiAction.StartTimer -> timerVm.startTimer()
        }
    }

    // This and the ON_RESUME effect below form a pair, so the timer view model sees each pause and
    // resume of this screen.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        timerVm.onPause()
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        timerVm.onResume()
    }

    // A second autofill path besides the consent dialog; both feed digits through vm::changeCode.
    AutofillVerificationCodeEffect { code ->
        onOTPAutofill(code, vm::changeCode)
    }

    // Receives the result of the consent activity that the broadcast below launches. It acts only
    // when the user accepted (RESULT_OK) and an Intent came back. A cancel or an empty result
    // leaves the code untouched.
    val smsRetrieverLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                // The code is expected to be the last word of the message
                val otpCode = message?.split(" ")?.reversed()?.get(0) ?: ""
                onOTPAutofill(otpCode, vm::changeCode)
            }
        }
    )

    // When the SMS retriever reports SUCCESS, the consent Intent is pulled from the extras and
    // launched, and its result then lands in smsRetrieverLauncher above.
    SystemBroadcastReceiver(systemAction = SmsRetriever.SMS_RETRIEVED_ACTION) { intent ->
        val extras = intent?.extras
        val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
        if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
            // From API 33 the class-typed getParcelable overload is used. Older releases fall back
            // to the untyped form.
            val consentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
            } else {
                extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
            }
            consentIntent?.let { smsRetrieverLauncher.launch(it) }
        }
    }

    // With Unit as its key, this starts the consent listening once each time the route enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        smsRetriever.startSmsUserConsent()
    }

    // Keyed on success, so navigation fires when the flag turns true. It also fires on first
    // composition if the state already holds true.
    LaunchedEffect(key1 = uiState.success) {
        if (uiState.success) {
            navigateOnSuccess()
        }
    }

    // This relaunches on every change to code and decides whether to submit without a button
    // press.
    LaunchedEffect(uiState.code) {
        val code = uiState.code
        // code is treated as a six-element collection of digit strings. For example,
        // ["4","8","2","9","1",""] still contains "" and is skipped, while six filled digits
        // submit. The loading check stops a second request while one is in flight, and after a
        // failure vm must clear error before auto-submit can fire again.
        val isCodeCompleted = !code.contains("") &&
                !code.contains(" ") &&
                !uiState.loading &&
                uiState.error == null &&
                code.size == 6

        if (isCodeCompleted) {
            vm.verifyCode()
        }
    }


    Scaffold(
        topBar = {
            ForexAppBar(
                actions = {
                    IconButton(onClick = navigateToVerificationHelpScreen) {
                        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                    }
                },
                onNavigateClicked = onBack
            )
        },
        containerColor = forexColors.primaryBackground
    ) { paddingValues ->
        PhoneVerificationCodeScreen(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            timerState = timerState,
            newPhone = newPhone,
            setDigit = vm::changeCode,
            onRequestCode = vm::requestVerificationCode
        )
    }
}

/**
 * Stateless screen that renders state and reports events through lambdas. Every parameter except
 * newPhone has a default, which is what lets the preview call it with a phone number alone.
 */
@Composable
fun PhoneVerificationCodeScreen(
    modifier: Modifier = Modifier,
    uiState: PhoneVerificationCodeState = PhoneVerificationCodeState(),
    timerState: VerificationTimerState = VerificationTimerState(),
    newPhone: String,
    setDigit: (Int, String) -> Unit = { _, _ -> },
    onRequestCode: (String) -> Unit = {}
) {
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource("recovery_code_phone_input_title"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 12.dp),
                style = forexTypography.title1Medium28.copy(forexColors.primaryOnLight)
            )

            Text(
                text = buildAnnotatedString {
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
                        append(newPhone)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp)
            )
        }

        // setDigit has the shape (Int, String), the same as vm::changeCode, so edits typed into
        // the field and autofilled digits reach the view model through one function.
        VerificationField(
            code = uiState.code,
            setDigit = setDigit
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The error text and the loading indicator sit between the code field and the flexible
        // spacer. Each adds its own 16dp gap only when it is shown.
        if (uiState.error != null) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = uiState.error,
                style = forexTypography.caption2Regular12.copy(
                    color = forexColors.dangerousPrimaryButtonDefault
                ),
                textAlign = TextAlign.Center
            )
        }

        if (uiState.loading) {
            Spacer(modifier = Modifier.height(16.dp))
            ForexLoadingIndicator()
        }

        // Takes the leftover column height, pushing the timer or resend button toward the bottom
        // of the screen.
        Spacer(modifier = Modifier.weight(1f).requiredHeight(16.dp))

        // While the countdown runs, the resend button is hidden. Once it ends, resend asks for a
        // code for newPhone again and stays disabled while a request is loading.
        if (timerState.showTimer) {
            Text(
                text = "${stringResource("auth_register_email_request_code_in")} ${timerState.formattedTimerText}",
                style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight)
            )
        } else {
            ForexTextButton(
                text = stringResource("auth_register_email_resend_code").asUiText,
                onClick = { onRequestCode(newPhone) },
                enabled = !uiState.loading
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Registers a BroadcastReceiver for one action while this composable is in composition. A change
 * of context or action disposes the old receiver and registers a new one, and leaving composition
 * unregisters it.
 */
@Composable
fun SystemBroadcastReceiver(
    systemAction: String,
    onSystemEvent: (intent: Intent?) -> Unit
) {
    val context = LocalContext.current

    DisposableEffect(context, systemAction) {
        val intentFilter = IntentFilter(systemAction)
        val broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                onSystemEvent(intent)
            }
        }

        // For the SMS retriever action, the receiver requires SmsRetriever.SEND_PERMISSION from
        // the sender. Any other action is registered with no sender permission.
        val senderPermission = if (systemAction == SmsRetriever.SMS_RETRIEVED_ACTION) {
            SmsRetriever.SEND_PERMISSION
        } else {
            null
        }

        // From API 34 an export flag must be given. A permission-protected receiver is exported so
        // a sender in another app that holds the permission can reach it, while one without a
        // permission stays app-private.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val exportFlag = if (senderPermission != null) {
                Context.RECEIVER_EXPORTED
            } else {
                Context.RECEIVER_NOT_EXPORTED
            }
            context.registerReceiver(broadcast, intentFilter, senderPermission, null, exportFlag)
        } else {
            context.registerReceiver(broadcast, intentFilter, senderPermission, null)
        }

        onDispose {
            context.unregisterReceiver(broadcast)
        }
    }
}

/**
 * The preview supplies only a sample number, so it shows default empty state with the timer and
 * error hidden.
 */
@Preview
@Composable
private fun PreviewPhoneVerificationCodeScreen() {
    PhoneVerificationCodeScreen(
        newPhone = "+15550000000"
    )
}
