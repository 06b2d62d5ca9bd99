/*
 * Acts as the app's entry screen and decides where a user goes after launch: the log-in flow, a
 * passcode or biometric re-check, or straight into a trading screen. onCreate hands any deep link
 * to the deep-link service and sets up the update manager. ActivityContent then collects the view
 * model's state flows in separate effects and passes their results into Activity fields and
 * Compose state, which the collector objects also receive. Most effects are keyed on whether
 * WebView is enabled, so they restart when onResume rechecks it. While WebView is not enabled,
 * only a dialog that opens settings or closes the app is shown.
 */
package com.brilaria.feature.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.brilaria.common.ComposeActivity
import com.brilaria.common.di.VersionName
import com.brilaria.common.navigation.NavigationIntents
import com.brilaria.core.common.R
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.in_app_update.manager.InAppUpdateManager
import com.brilaria.core.domain.in_app_update.model.UpdateState
import com.brilaria.core.domain.messaging.MessagingHelper
import com.brilaria.core.domain.session.service.SessionService
import com.brilaria.core.domain.webview.WebViewRepository
import com.brilaria.core.util.webview.WebViewExt
import com.brilaria.data.build_flavor.FlavorProviderImpl
import com.brilaria.deeplinking.DeepLinkingService
import com.brilaria.designsystem.component.SimpleDialog
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.EnableForexSystemUIColoring
import com.brilaria.feature.app_update.model.AppUpdateType
import com.brilaria.feature.app_update.ui.AppUpdateActivity
import com.brilaria.feature.auth.authorization.AuthorizationActivity
import com.brilaria.feature.auth.authorization.util.authenticateWithBiometrics
import com.brilaria.feature.copy_trading.main.CopyTradingActivity
import com.brilaria.feature.launcher.component.rememberLauncherMainState
import com.brilaria.feature.launcher.navigation.LauncherNavHost
import com.brilaria.feature.launcher.passcode.PinPasscodeAction
import com.brilaria.feature.launcher.utils.FirebaseInAppMessagingHelper
import com.brilaria.feature.launcher.vm.LinkingLauncherViewModel
import com.brilaria.feature.launcher.vm.model.ReauthenticationNavigationState
import com.brilaria.remote_config.FireBaseRemoteConfig
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Abstract, so only a flavor-specific subclass is ever launched; newIntent picks which one.
 */
abstract class LinkingLauncherActivity : ComposeActivity() {

    @Inject lateinit var authRepository: AuthRepository

    @Inject lateinit var deepLinkingService: DeepLinkingService
    @Inject lateinit var firebaseInAppMessagingHelper: FirebaseInAppMessagingHelper
    @Inject lateinit var inAppUpdateManager: InAppUpdateManager
    @Inject lateinit var firebaseRemoteConfig: FireBaseRemoteConfig
    @Inject lateinit var messagingHelper: MessagingHelper

    @Inject lateinit var sessionService: SessionService

    @Inject lateinit var flavorProvider: FlavorProvider
    @Inject lateinit var webViewRepository: WebViewRepository

    @Inject @VersionName lateinit var versionName: String

    /**
     * Scoped to this activity; its state flows drive every effect in ActivityContent.
     */
    internal val viewModel: LinkingLauncherViewModel by viewModels()

    /**
     * Set in onCreate from the flavor check. It is internal, so other code in this module can read
     * or change it.
     */
    internal var canSkipUpdate = false
    /**
     * Becomes true the first time the view model's canProceed flow emits true. Nothing in this
     * class sets it back to false.
     */
    internal var canProceed = false
    /**
     * When true, each way out of the launcher (proceedToLogin and both relogin branches) also
     * opens the optional update screen on top. Nothing in this class assigns it.
     */
    internal var isManualOptionalUpdate = false
    internal var loginResultIsError: Boolean = false

    private fun openManualOptionalUpdate() {
        startActivity(AppUpdateActivity.newIntent(this, AppUpdateType.OPTIONAL))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If other activities already sit below this one in the task, this instance waits until it
        // is RESUMED, finishes, and skips all setup, including deep-link handling.
        if (!isTaskRoot) {
            lifecycleScope.launch {
                lifecycle.withResumed {
                    finish()
                }
            }
            return
        }

        canSkipUpdate = flavorProvider.isHuawei()
        inAppUpdateManager.setup(this)
        consumeDeepLink()
    }

    @Composable
    override fun ActivityContent() {
        val launcherState = rememberLauncherMainState()
        val navController = launcherState.navController
        val context = LocalContext.current
        // Read once and remembered, so a log-in that happens while this screen is alive does not
        // change which branch the effects below take.
        val isAuthorized: Boolean = remember {
            authRepository.isUserAuthorized()
        }

        val passcodeLength = remember { mutableIntStateOf(0) }
        val attemptErrorText = remember { mutableStateOf("") }
        val attemptLeft = remember { mutableStateOf<Int?>(null) }
        // Stays null until showProgress first emits; LauncherNavHost treats only true as shown.
        val isProgressDialogShown = remember { mutableStateOf<Boolean?>(null) }
        val isAppUpdateInProgress = remember { mutableStateOf(false) }
        // Starts true. The login-result and logout collectors receive this state, and
        // logOutWhenReady reads it before going to login.
        val canProceedToLogin = remember { mutableStateOf(true) }
        val isLoading = viewModel.state.isLoading.collectAsStateWithLifecycle()
        val isLogoutCompleted = viewModel.state.isLogoutCompleted.collectAsStateWithLifecycle()
        val isWebViewEnabled = webViewRepository.isWebViewEnabled.collectAsStateWithLifecycle()

        // Keyed on the WebView flag, so this runs again when it changes. Nothing here starts
        // while it is not true.
        LaunchedEffect(isWebViewEnabled.value == true) {
            // The key is a Boolean, so this body also runs when the key becomes false; this check
            // makes that run a no-op.
            if (isWebViewEnabled.value == true) {
                inAppUpdateManager.onResume()
                firebaseInAppMessagingHelper.initialise(isAuthorized, context)
                launch {
                    // collectLatest closes both messaging helpers while an update is IN_PROGRESS.
                    // When the status leaves that state, they are reopened: push messaging only
                    // for users who were authorized at launch, and in-app messaging based on the
                    // current session validity rather than the launch-time flag.
                    inAppUpdateManager.updateStatus.map { it == UpdateState.IN_PROGRESS }.collectLatest {
                        isAppUpdateInProgress.value = it
                        if (it) {
                            messagingHelper.close()
                            firebaseInAppMessagingHelper.close()
                        } else {
                            if (isAuthorized) {
                                messagingHelper.initialize()
                            }
                            firebaseInAppMessagingHelper.initialise(sessionService.isSessionValid(), context)
                        }
                    }
                }
            }
        }

        LaunchedEffect(Unit) {
            // Users who are not authorized leave at once for the log-in screen. Authorized users
            // stay here for passcode or biometric re-check, and only canProceedToLogin is
            // re-enabled.
            viewModel.state.canProceed.collect { shouldProceed ->
                if (shouldProceed) {
                    canProceed = true
                    if (!isAuthorized) {
                        proceedToLogin()
                    } else {
                        canProceedToLogin.value = true
                    }
                }
            }
        }

        // A failed re-login (the stored password no longer accepted) goes on to the log-in screen.
        LaunchedEffect(Unit) {
            viewModel.state.loginResult.collect(
                LoginResultCollector(this@LinkingLauncherActivity, canProceedToLogin)
            )
        }

        // Forced updates, cancelled updates and app closing come from the update status.
        LaunchedEffect(isWebViewEnabled.value == true) {
            collectUpdateStatus(
                isWebViewEnabled,
                this@LinkingLauncherActivity,
                isAuthorized,
                context,
                isAppUpdateInProgress,
            )
        }

        LaunchedEffect(isWebViewEnabled.value == true) {
            // first() suspends until reloginState emits, and the flag is read only after that. If
            // the key changes during the wait, Compose cancels this run and starts a new one.
            val reauthenticationNavigationState = viewModel.state.reloginState.first()
            if (isWebViewEnabled.value == true) {
                // On this flavor the relogin state is ignored and copy trading always opens.
                if (flavorProvider.isShare4You()) {
                    CopyTradingActivity.start(this@LinkingLauncherActivity)
                } else {
                    when (reauthenticationNavigationState) {
                        ReauthenticationNavigationState.SELF_METHOD -> {
                            startActivity(NavigationIntents.SELF_TRADING.intent)
                            // The custom transition applies only to the switch into self trading.
                            overridePendingTransition(R.anim.left_to_center_alpha, R.anim.exit_animation)
                            if (this@LinkingLauncherActivity.isManualOptionalUpdate) {
                                openManualOptionalUpdate()
                            }
                        }
                        ReauthenticationNavigationState.COPY_METHOD -> {
                            CopyTradingActivity.start(this@LinkingLauncherActivity)
                            if (this@LinkingLauncherActivity.isManualOptionalUpdate) {
                                openManualOptionalUpdate()
                            }
                        }
                    }
                }
            }
        }

        LaunchedEffect(Unit) {
            // Only the length reaches the UI, as a count for the passcode indicator. The digits
            // stay in the view model.
            viewModel.state.passcode.collect { passcode ->
                passcodeLength.intValue = passcode.length
            }
        }

        LaunchedEffect(Unit) {
            viewModel.state.attemptErrorText.collect(
                ErrorMessageCollector(this@LinkingLauncherActivity, attemptErrorText)
            )
        }

        // No attempts left logs the user out.
        LaunchedEffect(Unit) {
            viewModel.state.attemptsLeft.collect(
                AttemptsLeftCollector(this@LinkingLauncherActivity, attemptLeft)
            )
        }

        LaunchedEffect(Unit) {
            viewModel.state.reauthenticationProtectionType.collect(
                ReauthenticationCollector(navController, this@LinkingLauncherActivity)
            )
        }

        LaunchedEffect(Unit) {
            viewModel.state.showProgress.collect { isShown ->
                isProgressDialogShown.value = isShown
            }
        }

        // Re-runs whenever the logout state changes. Navigates to login once logout has finished
        // and login is still allowed.
        LaunchedEffect(isLogoutCompleted.value) {
            logOutWhenReady(isLogoutCompleted, this@LinkingLauncherActivity, canProceedToLogin)
        }

        @Suppress("MagicNumber")
        // Logic to set status bar contrast depending on theme isDarkTheme
        val isDarkTheme = isSystemInDarkTheme()
        // Status bar contrast follows the system theme and is recomputed when the theme changes.
        EnableForexSystemUIColoring(isDarkTheme, true)

        if (isWebViewEnabled.value == true) {
            LauncherNavHost(
                navController = navController,
                showSimplifiedSplash = isAuthorized,
                showProgress = isProgressDialogShown.value == true,
                flavorProvider = flavorProvider,
                versionNumber = versionName,
                passcodeLength = passcodeLength.intValue,
                errorText = attemptErrorText.value,
                isLoading = isLoading.value,
                updateInProgress = isAppUpdateInProgress.value,
                onNumberClick = { addPinNumber(it) },
                onFingerprint = { onFingerprint(context) },
                onEraseNumber = { viewModel.setPasscodeInput(PinPasscodeAction.OnClearKey) },
                onLogOut = viewModel::logout,
                onAnimationFinished = { viewModel.setAnimationFinished(true) },
            )
        } else {
            SimpleDialog(
                title = stringResource("auth_webview_disabled_title"),
                text = stringResource("auth_webview_disabled_description"),
                primaryButtonText = stringResource("button_open_settings"),
                onDismiss = { this@LinkingLauncherActivity.closeApp() },
                onPrimaryButton = { WebViewExt.run { this@LinkingLauncherActivity.openWebViewSettings() } },
            )
        }
    }

    /**
     * Starts the authorization screen, then the optional update screen on top of it if requested.
     * It then finishes, so Back does not return to the launcher.
     */
    internal fun proceedToLogin() {
        startActivity(AuthorizationActivity.newIntent(this))
        if (isManualOptionalUpdate) {
            openManualOptionalUpdate()
        }
        finish()
    }

    private fun consumeDeepLink() {
        // The link data may be null, for example on a normal icon launch, and is passed through as
        // is.
        deepLinkingService.consume(intent?.data)
        // Marked consumed whether or not the intent carried a link.
        viewModel.setDeeplinkConsumed(true)
    }

    private fun addPinNumber(number: String) {
        viewModel.setPasscodeInput(PinPasscodeAction.OnKeypadDigit(number))
    }

    /**
     * On success the view model logs in with the stored credentials. On error, the code is checked
     * against the two cancel codes: 13 is in the list, so .not() gives false and nothing is shown.
     * Any other code is logged and shown as a long toast.
     */
    private fun onFingerprint(context: Context) {
        authenticateWithBiometrics(
            title = localization["biometric_login_title"],
            cancelText = localization["general_cancel"],
            onSuccess = { viewModel.login() },
            onError = { msg, errCode ->
                if ((errCode in listOf(
                        BIOMETRIC_ERROR_NEGATIVE_BUTTON,
                        BIOMETRIC_ERROR_USER_CANCELED
                    )).not()
                ) {
                    Timber.w("Failed to use biometric with error: $msg")
                    Toast.makeText(context, localization["biometric_login_error"], Toast.LENGTH_LONG).show()
                }
            }
        )
    }

    internal fun closeApp() {
        // finishAffinity closes this task's activities, and exitProcess(0) then ends the process,
        // so no code after it runs.
        finishAffinity()
        exitProcess(0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return the new one. Unlike onCreate, this path
        // does not call setDeeplinkConsumed.
        setIntent(intent)
        deepLinkingService.consume(intent.data)
    }

    override fun onResume() {
        super.onResume()
        // The recheck suspends, and the update manager's onResume runs only after it returns. The
        // recheck updates isWebViewEnabled, which keys the effects in ActivityContent.
        lifecycleScope.launch {
            webViewRepository.recheckWebViewStatus(this@LinkingLauncherActivity)
            inAppUpdateManager.onResume()
        }
    }

    override fun onDestroy() {
        // The update manager is released before the activity's own teardown.
        inAppUpdateManager.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Compared against errCode in onFingerprint. Errors with either code are treated as the
         * user backing out, so no toast is shown.
         */
        const val BIOMETRIC_ERROR_NEGATIVE_BUTTON = 13
        const val BIOMETRIC_ERROR_USER_CANCELED = 10

        /**
         * The companion has no injected fields, so it builds its own FlavorProviderImpl. When
         * isMarkets4You returns false, the Share4You activity is chosen.
         */
        fun getActivityClass(): Class<out Activity> = when (FlavorProviderImpl().isMarkets4You()) {
            true -> Markets4YouLinkingLauncherActivity::class.java
            false -> Share4YouLinkingLauncherActivity::class.java
        }

        /**
         * Callers outside the class use this to start whichever subclass matches the build flavor.
         */
        fun newIntent(context: Context): Intent = Intent(context, getActivityClass())
    }
}
