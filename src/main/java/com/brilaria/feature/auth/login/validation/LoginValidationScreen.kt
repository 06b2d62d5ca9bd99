/*
 * Builds the login screen, where the user signs in with either an email or a phone number, each on
 * its own pager tab. The route reads state from LoginValidationViewModel, applies the prefilled
 * data once, and turns the ViewModel's one-off UI actions into keyboard hiding, navigation
 * callbacks or a login-problem dialog. While countries load it shows a full-screen loader;
 * afterwards it shows the screen, plus a country picker sheet whenever the state asks for it. The
 * screen keeps the pager page and the ViewModel's tab in step, sending every page change back
 * through onTabSwitch.
 */
package com.brilaria.feature.auth.login.validation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quararo.common.country_picker.CountryPickerScreen
import com.brilaria.core.domain.country.model.CountryCode
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.FocusableFrame
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.component.SimpleDialog
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.ForexTextButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.component.tab.ForexTabRow
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.util.isKeyboardShownAsState
import com.brilaria.feature.auth.shared_data.components.AuthorizationScaffold
import com.brilaria.feature.auth.shared_data.model.AuthorizationType
import com.brilaria.feature.auth.shared_data.model.PrefilledUsernameData
import com.brilaria.feature.profile.privacy_security.two_f_a.model.VerificationType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/* ========== Route Composable ========== */

/**
 * Route-level composable that wires [LoginValidationViewModel] to [LoginValidationScreen].
 * Handles UI actions (keyboard, navigation, dialog) and collects UI state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginValidationRoute(
    vm: LoginValidationViewModel = hiltViewModel(),
    prefilledData: PrefilledUsernameData? = null,
    onSendLogs: (String) -> Unit = {},
    onHelpClicked: () -> Unit = {},
    onNavigateToPin: () -> Unit = {},
    onEmailForgotPassword: (String) -> Unit = {},
    onPhoneForgotPassword: (String?, CountryCode?) -> Unit = { _, _ -> },
    onNavigateToRegister: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
    onNavigateToTwoFactorAuth: (VerificationType) -> Unit = {},
    navigateToEmailVerification: (String) -> Unit = {},
    navigateToPhoneVerification: (String, String) -> Unit = { _, _ -> },
) {
    // May be null, so every hide call below goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()

    val uiState = vm.uiState
    // Dialog visibility lives only in this composition, not in the ViewModel, and plain remember
    // means it resets when the composition is recreated.
    val showLoginProblemDialog = remember { mutableStateOf(false) }
    // With skipPartiallyExpanded set, the picker sheet opens straight to full height with no
    // half-expanded stop.
    val countryPickerSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val context = LocalContext.current
    // Null when the context is not an Activity; then the window setup is skipped and the keyboard
    // observer receives null.
    val activity = remember { context as? Activity }
    LaunchedEffect(activity) {
        // Turning off decor fitting lets the content draw behind the system bars; the effect
        // reruns only if the activity reference changes.
        activity?.let { WindowCompat.setDecorFitsSystemWindows(it.window, false) }
    }
    // Nullable, and only true counts as open further down.
    val isKeyboardOpen by isKeyboardShownAsState(activity)

    if (showLoginProblemDialog.value) {
        // Each button runs its callback first and then clears the flag, so the dialog closes after
        // any choice; the secondary button sends the log text built by the ViewModel.
        SimpleDialog(
            title = stringResource("auth_login_problem_title"),
            text = stringResource("auth_login_problem_subtitle"),
            primaryButtonText = stringResource("auth_login_problem_help"),
            secondaryButtonText = stringResource("auth_login_problem_send_logs"),
            dismissButtonText = stringResource("general_cancel"),
            onDismiss = {
                showLoginProblemDialog.value = false
            },
            onPrimaryButton = {
                onHelpClicked()
                showLoginProblemDialog.value = false
            },
            onSecondaryButton = {
                onSendLogs(vm.getLogsEmailText())
                showLoginProblemDialog.value = false
            },
        )
    }

    // Keyed on Unit, so the prefilled data is applied once when the route enters composition; a
    // later change to prefilledData is not passed on.
    LaunchedEffect(Unit) {
        vm.setInitData(prefilledData)
    }

    // Collect UI actions (keyboard, navigation, dialog)
    LaunchedEffect(null) {
        // The effect's key never changes, so this collector lives as long as the route stays
        // composed; an OnLoginProblem action only flips the local flag that shows the dialog
        // above.
        vm.uiActions.collect { action ->
            when (action) {
                is LoginValidationViewModel.UiAction.CloseKeyboard -> keyboardController?.hide()
                is LoginValidationViewModel.UiAction.NavigateToPin -> onNavigateToPin()
                is LoginValidationViewModel.UiAction.NavigateToTwoFA ->
                    onNavigateToTwoFactorAuth(VerificationType.TWO_FACTOR_AUTHENTICATION_CODE_VERIFICATION)
                is LoginValidationViewModel.UiAction.NavigateToEmailVerification ->
                    navigateToEmailVerification(action.email)
                is LoginValidationViewModel.UiAction.NavigateToPhoneVerification ->
                    navigateToPhoneVerification(action.countryCode, action.phone)
                is LoginValidationViewModel.UiAction.OnLoginProblem ->
                    showLoginProblemDialog.value = true
            }
        }
    }

    // Data loading screen
    if (uiState.isCountryLoading) {
        // The whole screen is left out of composition while countries load, so its pager state and
        // focus requester are only created once loading ends.
        ForexFullScreenLoadingIndicator()
    } else {
        LoginValidationScreen(
            uiState = uiState,
            prefilledData = prefilledData,
            localFocusManager = localFocusManager,
            keyboardController = keyboardController,
            isKeyboardOpen = isKeyboardOpen,
            onEmailChange = vm::onEmailChange,
            onPasswordChange = vm::onPasswordChange,
            onForgotPassword = { username, countryCode ->
                if (AuthorizationType.isLoginPhone(uiState.authorizationType)) {
                    // The route chooses the phone or email callback from the current authorization
                    // type; the screen already sends a null country code for email.
                    onPhoneForgotPassword(
                        username,
                        countryCode,
                    )
                } else {
                    onEmailForgotPassword(username)
                }
            },
            onPhoneCountryPickerClicked = { vm.setCountryPickerSheetVisible(true) },
            onPhoneChange = vm::onPhoneChange,
            onTabSwitch = vm::onTabSwitch,
            onLoginClicked = vm::onValidate,
            onNavigateToRegister = onNavigateToRegister,
            onNavigateBack = onNavigateBack,
        )
    }

    // Country picker bottom sheet
    if (uiState.isCountryPickerSheetVisible) {
        // The sheet exists only while the state flag is set; dismissing it by gesture reports back
        // through onHide, which clears the flag.
        ForexBottomSheet(
            modifier = Modifier.navigationBarsPadding(),
            modalSheetState = countryPickerSheetState,
            gesturesEnabled = true,
            onHide = { vm.setCountryPickerSheetVisible(false) },
        ) {
            // Opens on the country currently stored in the state; applying a choice updates the
            // phone code first and then hides the sheet.
            CountryPickerScreen(
                modifier = Modifier,
                initCountryCode = uiState.countryISO,
                isPhoneCodesVisible = true,
                onCountryApply = { cid ->
                    vm.onCountryPhoneCodeChange(cid)
                    vm.setCountryPickerSheetVisible(false)
                },
                onBack = {
                    coroutineScope.launch {
                        // Launched in the route's remembered scope, which outlives this click
                        // callback.
                        hideCountryPickerSheet(
                            countryPickerSheetState,
                            vm,
                        )
                    }
                },
            )
        }
    }
}

/* ========== Common Screen ========== */

@Composable
private fun LoginValidationScreen(
    uiState: LoginValidationState = LoginValidationState(),
    prefilledData: PrefilledUsernameData? = null,
    localFocusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    isKeyboardOpen: Boolean?,
    onEmailChange: (String) -> Unit = {},
    onPasswordChange: (String) -> Unit = {},
    onForgotPassword: (String, CountryCode?) -> Unit = { _, _ -> },
    onPhoneCountryPickerClicked: () -> Unit = {},
    onPhoneChange: (String) -> Unit = {},
    onTabSwitch: (Int) -> Unit = {},
    onLoginClicked: () -> Unit = {},
    onNavigateToRegister: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    // Used by tab clicks to animate the pager from a non-suspending callback.
    val coroutineScope = rememberCoroutineScope()

    // Initialize pager with pre-selected tab
    val initialTab =
        if (prefilledData?.countryId != null) {
            // If the prefilled data carries a countryId, the phone tab starts selected; otherwise
            // the email tab does.
            LoginValidationViewModel.LoginTab.PHONE
        } else {
            LoginValidationViewModel.LoginTab.EMAIL
        }
    // Page indexes match LoginTab ordinals, so the index sent to onTabSwitch is a tab ordinal; the
    // page count always equals the number of tabs.
    val pagerState =
        rememberPagerState(
            initialPage = initialTab.ordinal,
            pageCount = { LoginValidationViewModel.LoginTab.entries.size },
        )
    // Tied to the FocusableFrame at the bottom of the column; requesting it pulls focus away from
    // the input fields.
    val focusableFrameRequester = remember { FocusRequester() }

    // Registered but disabled, so system back keeps its default behaviour
    BackHandler(enabled = false) {
        // Kept disabled, so this lambda never runs and system back is not intercepted here.
        onNavigateBack()
    }

    // Sync pager with ViewModel's tab state
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the first page as soon as it starts, so onTabSwitch also fires once
        // with the initial tab. A tab click calls onTabSwitch directly and again when the pager
        // lands, while distinctUntilChanged only stops repeats of the same page.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { pageIndex ->
                onTabSwitch(pageIndex)
                // Moving focus to the hidden frame before hiding the keyboard keeps a field on the
                // old page from holding focus.
                focusableFrameRequester.requestFocus()
                keyboardController?.hide()
            }
    }

    // Passed to the scaffold, which receives it along with the back callback.
    val versionName = uiState.versionName

    AuthorizationScaffold(
        versionName = versionName,
        onNavigateBack = onNavigateBack,
    ) {
        // <editor-fold desc="Main Login UI">
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
        ) {
            // Header Text
            Text(
                modifier = Modifier.padding(top = 4.dp, bottom = 20.dp),
                text = stringResource("auth_login_email_title"),
                style = ForexTheme.typography.largeTitleSemiBold34,
                color = ForexTheme.colors.primaryOnLight,
            )

            // Login type tabs
            val tabTitles =
                LoginValidationViewModel.LoginTab.entries.map { tab ->
                    stringResource(tab.textKey).asUiText
                }

            // Disabled while a login request is running, like pager swiping below, so the tab
            // cannot change mid-request.
            ForexTabRow(
                items = tabTitles,
                selectedIndex = pagerState.currentPage,
                isEnabled = !uiState.isLoading,
                onItemSelected = { targetIndex ->
                    onTabSwitch(targetIndex)
                    focusableFrameRequester.requestFocus()
                    keyboardController?.hide()
                    coroutineScope.launch {
                        // Scrolls the pager to the tapped index; the flow above then sees the new
                        // page and repeats the switch, focus and keyboard steps.
                        navigateToTab(
                            pagerState = pagerState,
                            targetTab = targetIndex,
                        )
                    }
                },
            )

            // Pager Content
            Spacer(Modifier.height(20.dp))
            // Each page index is drawn by PagerContent with the shared state and callbacks, and
            // the size change is animated when pages differ in height.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.animateContentSize(),
                pageSpacing = 16.dp,
                verticalAlignment = Alignment.Top,
                userScrollEnabled = !uiState.isLoading,
            ) { page ->
                PagerContent(
                    page = page,
                    uiState = uiState,
                    onEmailChange = onEmailChange,
                    onPasswordChange = onPasswordChange,
                    onPhoneCountryPickerClicked = onPhoneCountryPickerClicked,
                    onPhoneChange = onPhoneChange,
                    localFocusManager = localFocusManager,
                    keyboardController = keyboardController,
                    focusableFrameRequester = focusableFrameRequester,
                )
            }

            // Forgot Password
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // On the phone tab it passes the phone number and the selected country; on the
                // email tab it passes the email with a null country.
                ForexTextButton(
                    onClick = {
                        if (AuthorizationType.isLoginPhone(uiState.authorizationType)) {
                            onForgotPassword(uiState.phone, uiState.countryData)
                        } else {
                            onForgotPassword(uiState.email, null)
                        }
                    },
                    text = stringResource("button_forgot_password").asUiText,
                )
            }

            // Enabled only when the state allows proceeding, and it shows a loading indicator
            // while the request runs.
            ForexButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = uiState.canProceed,
                loading = uiState.isLoading,
                onClick = onLoginClicked,
                text = stringResource("auth_login_email_title").asUiText,
            )

            // Footer / Registration Row
            Spacer(Modifier.height(16.dp))
            // Maps the nullable flag to false when no keyboard state is known.
            RegistrationRow(
                isKeyboardOpen = isKeyboardOpen == true,
                onNavigateToRegister = onNavigateToRegister,
            )

            // Placed last in the column as the focus target for tab changes.
            FocusableFrame(focusableFrameRequester)
        }
        // </editor-fold>
    }
}

/**
 * Built from default state with no keyboard controller, so tab changes in the preview skip hiding
 * the keyboard.
 */
@PreviewLightDark
@Composable
private fun LoginEmailValidationScreenPreview() {
    LoginValidationScreen(
        localFocusManager = LocalFocusManager.current,
        keyboardController = null,
        isKeyboardOpen = false,
    )
}
