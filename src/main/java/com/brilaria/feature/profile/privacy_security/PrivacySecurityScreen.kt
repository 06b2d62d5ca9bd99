/*
 * Shows the profile's privacy and security settings and routes each user action to a view model, a
 * navigation callback or a system screen. PrivacySecurityRoute takes its state and handlers from a
 * Hilt-provided PrivacySecurityViewModel and asks it once for passcode data. It shows a loading
 * indicator while uiState.loading is true, and otherwise a scaffold holding PrivacySecurityScreen.
 * That screen keeps no state of its own: it draws rows from the state passed in and forwards every
 * toggle and click to the route's lambdas. Success snackbars come from two sources: the view
 * model's ShowTwoFASuccess action and the result code that PasscodeActivity returns.
 */
package com.brilaria.feature.profile.privacy_security

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.localization.model.Translations
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.privacy_security.passcode.PasscodeActivity
import com.brilaria.feature.profile.privacy_security.two_f_a.model.VerificationType

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The view model, context and snackbar delegate default to the Hilt view model and the composition
 * locals, so callers only need to pass the navigation callbacks.
 */
@Composable
internal fun PrivacySecurityRoute(
    vm: PrivacySecurityViewModel = hiltViewModel(),
    onBack: () -> Unit,
    context: Context = LocalContext.current,
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current,
    navigateToChangePassword: () -> Unit,
    navigateToTwoFAVerification: (verificationType: VerificationType) -> Unit,
    openLiveChat: () -> Unit
) {
    // Translations are read here, during composition, and captured by the action handler below,
    // which reads them when an action arrives.
    val translations: Translations = LocalTranslations.current

    // The key is a constant null, so this runs once when the route enters composition and is not
    // restarted on recomposition. It runs again only if the route leaves composition and comes
    // back.
    LaunchedEffect(null) { vm.getPasscodeData() }

    // Only ShowTwoFASuccess is handled here; it shows a success snackbar with the translated 2FA
    // message.
    EventObserverEffect(vm.uiActions) { action ->
        when (action) {
            PrivacySecurityViewModel.UiAction.ShowTwoFASuccess -> {
                snackbarDelegate.showSnackbar(
                    ForexSnackbarVisuals.GenericVisuals(
                        iconType = ForexSnackbarVisuals.IconType.SUCCESS,
                        message = translations.get("privacy_security_2FA_success").asUiText
                    )
                )
            }
        }
    }


    // Resolved during composition so the activity-result callback, which runs later, can use the
    // already-built text.
    val passcodeSuccessText = stringResource("setup_change_passcode_success").asUiText

    // Holds the latest result code across recompositions; only the launcher callback below writes
    // it.
    var resultCode by remember { mutableStateOf<Int?>(null) }
    // The registration is remembered across recompositions, and the callback runs when
    // PasscodeActivity finishes and hands back its result.
    val passcodeResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        resultCode = result.resultCode
        // The success snackbar shows only when PasscodeActivity returns PASSCODE_CHANGED_CODE. Other
        // codes, including a cancel (0), show nothing.
        if ( resultCode == PasscodeActivity.PASSCODE_CHANGED_CODE) {
            snackbarDelegate.showSnackbar(
                ForexSnackbarVisuals.GenericVisuals(
                    iconType = ForexSnackbarVisuals.IconType.SUCCESS,
                    message = passcodeSuccessText
                )
            )
        }
    }

    // While loading, only the centred indicator is composed; the scaffold, the screen and the
    // dialog are not.
    if (vm.uiState.loading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ForexLoadingIndicator()
        }
    } else {
        // The scaffold's innerPadding is passed to the screen's modifier so the content starts
        // below the app bar.
        Scaffold(
            modifier = Modifier,
            containerColor = ForexTheme.colors.primaryBackground,
            topBar = {
                ForexAppBar(
                    title = stringResource("profile_privacy_security").asUiText,
                    onNavigateClicked = onBack
                )
            },
        ) { innerPadding ->
            PrivacySecurityScreen(
                uiState = vm.uiState,
                onFingerPrintUseCheckedChange = {
                    vm.setupFingerprintOption(it)
                },
                modifier = Modifier.padding(innerPadding),
                navigateToTwoFA = navigateToTwoFAVerification,
                onPasscodeClick = {
                    launchForPasscodeResult(passcodeResult, context)
                },
                onChangePasswordClick = navigateToChangePassword,
                onTwoFactorAuth = vm::setTwoFAChecked,
                openLiveChat = openLiveChat
            )
            // The dialog is composed after the screen so it draws on top. Both buttons call
            // hideSecurityDialog, because the dialog stays on screen for as long as
            // showSecurityDialog is true. Confirm first opens the system security settings.
            if (vm.uiState.showSecurityDialog) {
                ForexDialog(
                    title = stringResource("biometric_setting_error_title").asUiText,
                    message = UiText.Empty,
                    confirmText = stringResource("biometric_setting_error_open_settings").asUiText,
                    dismissText = stringResource("biometric_setting_error_dismiss").asUiText,
                    onConfirm = {
                        ContextCompat.startActivity(context, Intent(Settings.ACTION_SECURITY_SETTINGS), null)
                        vm.hideSecurityDialog()
                    },
                    onDismiss = {
                        vm.hideSecurityDialog()
                    }
                )
            }

        }
    }
}

/**
 * Launches PasscodeActivity through the given launcher so its result reaches the route's callback.
 * The route passes no third argument, so finishAfterConfirm is always false there.
 */
private fun launchForPasscodeResult(
    passcodeResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    finishAfterConfirm: Boolean = false
) {
    val intent = PasscodeActivity.createIntent(
        context,
        finishAfterConfirm
    )
    passcodeResult.launch(intent)
}

/**
 * The default uiState lets the preview render without a view model; every action goes out through
 * the lambdas.
 */
@Composable
fun PrivacySecurityScreen(
    modifier: Modifier = Modifier,
    uiState: PrivacySecurityState = PrivacySecurityState(),
    onFingerPrintUseCheckedChange: (Boolean) -> Unit,
    navigateToTwoFA: (verificationType: VerificationType) -> Unit,
    onPasscodeClick: () -> Unit,
    onChangePasswordClick: () -> Unit,
    onTwoFactorAuth: (Boolean) -> Unit,
    openLiveChat: () -> Unit
) {
    // The scope is tied to this composable, so a 2FA coroutine still running when the screen
    // leaves composition is cancelled and its later steps are skipped.
    val scope = rememberCoroutineScope()
    Column(
        modifier = modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The biometrics row and its spacer appear only when showBiometrics is true; otherwise the
        // 2FA row comes first.
        if (uiState.showBiometrics) {
            PrivacySecurityCheckableSection(
                title = stringResource("settings_biometrics").asUiText,
                description = stringResource("settings_biometrics_description").asUiText,
                isChecked = uiState.isBiometricsChecked,
                icon = R.drawable.ic_biometrics,
                onCheckedChange = onFingerPrintUseCheckedChange
            )
            Spacer(Modifier.height(16.dp))
        }
        // The description is one annotated string: styled plain text followed by a link. The row
        // is disabled whenever isTwoFAChecked is true, so it cannot be tapped again while it is
        // shown checked.
        PrivacySecurityCheckableSection(
            title = stringResource("privacy_security_enable_2FA_authentication_title").asUiText,
            description = buildAnnotatedString {
                withStyle(
                    style = forexTypography.caption2Regular12.copy(color = forexColors.secondaryOnLight)
                        .toSpanStyle()
                ) {
                    // The trailing space keeps the plain text from running into the link text.
                    append("${stringResource("privacy_security_enable_2FA_authentication_subtitle_first_part")} ")
                }
                // A link interaction listener is supplied, so a tap calls openLiveChat in place of
                // the link's default URL handling.
                withLink(
                    LinkAnnotation.Url(
                        url = "",
                        styles = TextLinkStyles(style = SpanStyle(color = forexColors.tertiaryButtonDefault)),
                        linkInteractionListener = {
                            openLiveChat()
                        }
                    )
                ) {
                    append(stringResource("privacy_security_enable_2FA_authentication_subtitle_second_part"))
                }
            },
            isChecked = uiState.isTwoFAChecked,
            isEnabled = !uiState.isTwoFAChecked,
            icon = R.drawable.ic_2fa_24,
            onCheckedChange = {
                if (it) {
                    // Only a change to checked does anything. Trace: onTwoFactorAuth(true) shows
                    // the toggle checked and disables the row; after a 110 ms pause the app
                    // navigates with INITIATE_VERIFICATION; then onTwoFactorAuth(false) clears the
                    // toggle again, so it is unchecked when the user comes back.
                    scope.launch {
                        onTwoFactorAuth(true)
                        delay(110)
                        navigateToTwoFA(VerificationType.INITIATE_VERIFICATION)
                        onTwoFactorAuth(false)
                    }
                }
            }
        )
        Spacer(Modifier.height(16.dp))
        // The route turns this click into a PasscodeActivity launch whose result code decides
        // whether the success snackbar appears.
        PrivacySecuritySettingItem(
            title = stringResource("settings_passcode_change").asUiText,
            iconRes = R.drawable.ic_passcode,
            onClick = onPasscodeClick
        )
        Spacer(Modifier.height(16.dp))
        // The click is passed straight to the navigation callback; this screen keeps no state for
        // it.
        PrivacySecuritySettingItem(
            title = stringResource("profile_info_change_password").asUiText,
            iconRes = R.drawable.ic_change_password,
            onClick = onChangePasswordClick
        )
    }
}

/**
 * Renders with the default PrivacySecurityState, so which rows appear and their checked states
 * follow that state's defaults; every callback is a no-op.
 */
@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun PrivacySecurityScreenPreview() {
    ForexTheme {
        PrivacySecurityScreen(
            onFingerPrintUseCheckedChange = {},
            navigateToTwoFA = {},
            onPasscodeClick = {},
            onChangePasswordClick = {},
            onTwoFactorAuth = {},
            openLiveChat = {}
        )
    }
}
