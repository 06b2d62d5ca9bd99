/*
 * Runs the phone step of registration: it collects a one-time code that the user types or that is
 * taken from an SMS through the SMS User Consent flow, and checks the code each time it changes.
 * The route starts consent listening once. When the broadcast for a retrieved SMS arrives, it
 * launches the consent intent, takes the code from the returned message and feeds it to
 * vm.changeCode. One-shot actions from the verification view model drive navigation, the keyboard
 * and the resend timer, whose countdown follows the lifecycle. Everything visible is drawn by the
 * stateless screen composable, so the route owns all side effects and the two bottom sheets.
 */
package com.brilaria.feature.auth.registration.verification

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.core.util.SmsRetrieverWrapper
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
import com.brilaria.feature.profile.verification.phone.SystemBroadcastReceiver
import com.brilaria.common.view_model.getUiState
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Joins three view models: vm holds the code, errors and loading state, timerVm holds the resend
 * countdown, and regVM supplies the country of residence sent with every code request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegistrationPhoneVerificationRoute(
    regVM: RegistrationViewModel,
    timerVm: VerificationTimerViewModel,
    vm: RegistrationVerificationViewModel,
    isLogin: Boolean,
    navigateToPin: () -> Unit = {},
    onHelpClicked: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
    onNavigateToEmailVerification: () -> Unit = {},
    closeCompletePersonalData: () -> Unit = {},
) {
    val uiState = vm.getUiState()
    val timerState = timerVm.getUiState()
    val helpBottomSheetController = rememberForexBottomSheetController()
    val getTheCodeBottomSheetController = rememberForexBottomSheetController()
    val keyboardController = LocalSoftwareKeyboardController.current
    val regState = regVM.getUiState()
    // Email and phone are read again on every recomposition, so the request lambdas below always
    // send the current values.
    val newEmail = uiState.email
    val newPhone = uiState.formattedPhone

    val context = LocalContext.current
    // remember with no key builds the wrapper once for the life of this composition, so
    // recompositions do not restart it.
    val smsRetriever = remember {
        SmsRetrieverWrapper(context)
    }

    AutofillVerificationCodeEffect { otp ->
        onOTPAutofill(
            otp = otp,
            changeCode = vm::changeCode
        )
    }

    // The timer is told about pause and resume so its countdown can account for time spent in the
    // background.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        timerVm.onPause()
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        timerVm.onResume()
    }

    // A cancelled or denied consent gives a result other than RESULT_OK or no data, and then
    // nothing is filled in.
    val smsRetrieverLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return@rememberLauncherForActivityResult

        val smsOtpMessage =
            data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

        // Takes the last space-separated word of the message: "Your code is 482913" becomes
        // "482913", and a missing message becomes "".
        val otpCode = smsOtpMessage?.split(" ")?.reversed()?.get(0).orEmpty()

        onOTPAutofill(
            otp = otpCode,
            changeCode = vm::changeCode
        )
    }

    // Only a SUCCESS status is acted on; any other status code matches no branch and is ignored.
    SystemBroadcastReceiver(SmsRetriever.SMS_RETRIEVED_ACTION) { intent ->
        val extras = intent?.extras
        val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

        when (smsRetrieverStatus.statusCode){
            CommonStatusCodes.SUCCESS -> {
                // TIRAMISU is API 33, where the typed getParcelable overload exists.
                val consentIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                } else {
                    // Only for Android 12 and lower
                    @Suppress("DEPRECATION")
                    extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                }
                // The consent screen is shown only when the broadcast carried an intent to launch.
                if (consentIntent != null){
                    smsRetrieverLauncher.launch(consentIntent)
                }
            }
        }
    }

    // Keyed on Unit, so consent listening starts once each time the route enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        smsRetriever.startSmsUserConsent()
    }

    // Runs on the first composition and again whenever the code changes, so every typed or
    // autofilled digit is validated for REG_PHONE.
    LaunchedEffect(uiState.code) {
        vm.validateInput(AuthorizationType.REG_PHONE)
    }

    // Maps each one-shot view-model action to a UI effect; the keyboard hide is skipped when no
    // controller is available.
    com.brilaria.common.customeffects.EventObserverEffect(vm.uiActions) {
        when (it) {
            RegistrationVerificationViewModel.UiAction.CloseCompletePersonalData -> closeCompletePersonalData()
            RegistrationVerificationViewModel.UiAction.CloseKeyboard -> keyboardController?.hide()
            RegistrationVerificationViewModel.UiAction.NavigateBack -> onNavigateBack()
            RegistrationVerificationViewModel.UiAction.StartTimer -> timerVm.startTimer()
            // The entered code is cleared before navigating to the PIN step.
            RegistrationVerificationViewModel.UiAction.NavigateToPin -> {
                vm.clearCode()
                navigateToPin()
            }
        }
    }

    // onRequestCode ignores the String the screen passes and always sends newPhone; when no
    // country of residence is set, an empty country id is sent.
    RegistrationPhoneVerificationScreen(
        uiState = uiState,
        timerUiState = timerState,
        newPhone = newPhone,
        isLogin = isLogin,
        setDigit = vm::changeCode,
        onRequestCode = {
            vm.requestVerificationCode(
                AuthorizationType.REG_PHONE,
                newPhone,
                regState.countryOfResidence?.countryId.orEmpty()
            )
        },
        onGetCode = getTheCodeBottomSheetController::show,
        onHelpClicked =  {
            helpBottomSheetController.show()
            onHelpClicked()
        },
        onNavigateBack = {
            onNavigateBack()
        }
    )

    // The sheet is composed only while its controller is visible. Each option requests a code and
    // then hides the sheet.
    if (getTheCodeBottomSheetController.isVisible) {
        RegistrationVerificationBottomSheet(
            modalSheetState = getTheCodeBottomSheetController.sheetState,
            isPhone = true,
            showVerifyBySms = uiState.showVerifyBySms,
            onResendCode = {
                vm.requestVerificationCode(
                    AuthorizationType.REG_PHONE,
                    newPhone,
                    regState.countryOfResidence?.countryId.orEmpty()
                )
                getTheCodeBottomSheetController.hide()
            },
            onSendViaWhatsApp = {
                vm.requestVerificationCode(
                    AuthorizationType.REG_PHONE,
                    newPhone,
                    regState.countryOfResidence?.countryId.orEmpty(),
                    verificationBySmsLocal = false
                )
                getTheCodeBottomSheetController.hide()
            },
            onSendViaEmail = {
                vm.requestVerificationCode(
                    AuthorizationType.REG_EMAIL,
                    newEmail,
                    regState.countryOfResidence?.countryId.orEmpty()
                )
                getTheCodeBottomSheetController.hide()
                onNavigateToEmailVerification()
            },
            onHide = getTheCodeBottomSheetController::hide,
        )
    }

    // The help sheet gets the app version and the view model's live chat helper, and hides through
    // its own controller.
    if (helpBottomSheetController.isVisible) {
        NeedHelpBottomSheet(
            modalSheetState = helpBottomSheetController.sheetState,
            appVersion = uiState.versionName,
            liveChatHelper = vm.liveChatHelper,
            onHide = helpBottomSheetController::hide
        )
    }
}

/**
 * Stateless: everything it shows comes from its parameters, and the defaults for state and
 * callbacks let the preview build it with only a phone and a login flag.
 */
@Composable
fun RegistrationPhoneVerificationScreen(
    uiState: RegistrationVerificationState = RegistrationVerificationState(),
    timerUiState: VerificationTimerState = VerificationTimerState(),
    newPhone: String,
    isLogin: Boolean,
    setDigit: (index: Int, value: String) -> Unit = { _, _ -> },
    onRequestCode: (String) -> Unit = {},
    onGetCode: () -> Unit = {},
    onHelpClicked: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    val versionName = uiState.versionName
    // System back goes to the same callback as the scaffold's back arrow, so both leave the screen
    // the same way.
    BackHandler(onBack = onNavigateBack)
    AuthorizationScaffold(
        versionName = versionName,
        isBackAvailable = true,
        onHelpClicked = onHelpClicked,
        onNavigateBack = {
            onNavigateBack()
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource("recovery_code_phone_input_title"),
                    style = forexTypography.largeTitleSemiBold34.copy(
                        color = forexColors.primaryOnLight
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    buildAnnotatedString {
                        // The subtitle is in the secondary colour and the phone number in the
                        // primary colour, with one space between them.
                        withStyle(SpanStyle(color = forexColors.secondaryOnLight)) {
                            append(
                                stringResource("recovery_code_input_subtitle")
                            )
                            append(" ")
                        }
                        withStyle(SpanStyle(color = forexColors.primaryOnLight)) {
                            append(newPhone)
                        }
                    },
                    style = forexTypography.body1Regular14.copy()
                )
            }
            Spacer(modifier = Modifier.height(24.dp))

            // Each digit edit reports its index and value through setDigit, which the route binds
            // to vm.changeCode.
            VerificationField(
                code = uiState.code,
                setDigit = setDigit
            )

            // orEmpty keeps the text valid while the error fades out after it has become null.
            AnimatedVisibility(visible = uiState.error != null) {
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = uiState.error.orEmpty(),
                    style = forexTypography.body1Regular14
                )
            }

            // While loading, the indicator sits between two equally weighted spacers. This centres
            // it in the leftover height, and each spacer keeps at least 16dp even when no height
            // is left over.
            if(uiState.loading) {
                Spacer(Modifier.weight(1f).requiredHeight(16.dp))
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    ForexLoadingIndicator()
                }
                Spacer(Modifier.weight(1f).requiredHeight(16.dp))
            }

            // Example: with showTimer false and isLogin true, a weighted spacer pushes a text
            // button to the bottom, and the button asks for a new code directly. With isLogin
            // false, a tertiary button 24dp below opens the sheet of delivery options instead.
            if (timerUiState.showTimer) {
                if (isLogin) {
                    Spacer(Modifier.weight(1f).requiredHeight(16.dp))
                } else {
                    Spacer(modifier = Modifier.height(24.dp))
                }
                ResendTimerText(
                    formattedTimerText = timerUiState.formattedTimerText
                )
            } else {
                if (isLogin) {
                    Spacer(Modifier.weight(1f).requiredHeight(16.dp))
                    ForexTextButton(
                        text = stringResource("auth_register_email_resend_code").asUiText,
                        onClick = { onRequestCode(newPhone) },
                        enabled = !uiState.loading
                    )
                } else {
                    ForexTertiaryButton(
                        modifier = Modifier.padding(top = 24.dp),
                        text = stringResource("auth_register_resend_code").asUiText,
                        onClick = onGetCode,
                    )
                }
            }

            // Fixed bottom gap so the last control does not touch the edge of the scroll area.
            Spacer(modifier = Modifier.height(28.dp))
        }
    }

    // Emitted after the scaffold, so the account setup overlay is drawn over the whole screen
    // while isUserCreating is true.
    SettingUpAccountFullScreen(
        show = uiState.isUserCreating
    )
}

/**
 * Shown in light and dark themes with default state and a sample number, in the registration
 * layout where isLogin is false.
 */
@PreviewLightDark
@Composable
private fun PreviewPhoneVerificationCodeScreen() {
    RegistrationPhoneVerificationScreen(
        newPhone = "+15555550100",
        isLogin = false
    )
}
