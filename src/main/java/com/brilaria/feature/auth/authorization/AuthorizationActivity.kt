/*
 * Runs the sign-in and registration flow and sends the user on to trading screens or a forced
 * update screen. In onCreate the update manager is set up first; then its status is combined with
 * the upgrade-required flag, and the activity is replaced by the update screen when both call for
 * it. The Compose content watches navigation destinations to pick system bar colouring, shows the
 * nav host inside a connection overlay, and reacts to one-shot actions from the view model. After
 * a PIN is saved, strong biometrics, when available, decide the stored fingerprint preference
 * before the view model is told the outcome.
 */
package com.brilaria.feature.auth.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.brilaria.common.navigation.NavigationIntents
import com.brilaria.common.no_connection.GlobalStateOverlay
import com.brilaria.core.common.R as CommonR
import com.brilaria.core.domain.app_update.AppUpgradeNotifier
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.in_app_update.manager.InAppUpdateManager
import com.brilaria.core.domain.in_app_update.model.UpdateState
import com.brilaria.core.domain.theme.ThemeManager
import com.brilaria.core.util.CountryIsoCodeUtil
import com.brilaria.core.util.notifications.showNotificationPermissionDialog
import com.brilaria.core.util.sendEmailLogs
import com.brilaria.designsystem.component.SimpleDialog
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.EnableForexSystemUIColoring
import com.brilaria.feature.app_update.model.AppUpdateType
import com.brilaria.feature.app_update.ui.AppUpdateActivity
import com.brilaria.feature.auth.authorization.navigation.AuthDestinationType
import com.brilaria.feature.auth.authorization.navigation.AuthorizationNavHost
import com.brilaria.feature.auth.authorization.util.authenticateWithBiometrics
import com.brilaria.feature.auth.shared_data.model.AuthorizationType
import com.brilaria.feature.auth.shared_data.model.InteractionEventType
import com.brilaria.common.ComposeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComposeActivity::class)
class AuthorizationActivity : Hilt_AuthorizationActivity() {

    companion object {
        /**
         * Intent extra key; only the value "auth_route" has an effect, making the content navigate
         * there once on first composition.
         */
        const val START_FROM_ROUTE = "start_from_route"

        /**
         * The intent carries no START_FROM_ROUTE extra, so callers that need a start route add it
         * themselves.
         */
        fun newIntent(context: Context): Intent = Intent(context, AuthorizationActivity::class.java)
    }

    @Inject
    lateinit var inAppUpdateManager: InAppUpdateManager

    @Inject
    lateinit var biometricManager: BiometricManager

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var countryIsoCodeUtil: CountryIsoCodeUtil

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var flavorProvider: FlavorProvider

    @Inject
    lateinit var appUpgradeNotifier: AppUpgradeNotifier

    private val vm: AuthorizationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (flavorProvider.isDebug) {
            showNotificationPermissionDialog(this)
        }

        // Setup runs before the collector below starts reading updateStatus.
        inAppUpdateManager.setup(this)

        lifecycleScope.launch {
            // combine emits only after both flows have emitted at least once, then again whenever
            // either changes, so each pair holds the latest of both values.
            combine(
                inAppUpdateManager.updateStatus,
                appUpgradeNotifier.isAppUpdateRequired(),
            ) { updateStatus, isAppUpdateRequired ->

                updateStatus to isAppUpdateRequired

            }.collect { (updateStatus, isAppUpdateRequired) ->
                when (updateStatus) {
                    // Only the two manual update states are acted on; every other state falls
                    // through to the no-op branch.
                    UpdateState.MANUAL_FORCE_UPDATE, UpdateState.MANUAL_OPTIONAL_UPDATE -> {

                        // Both manual states lead to the FORCE update type, e.g.
                        // MANUAL_OPTIONAL_UPDATE paired with true still opens the forced screen,
                        // while either state paired with false does nothing.
                        if (isAppUpdateRequired) {
                            startActivity(
                                AppUpdateActivity.newIntent(
                                    context = this@AuthorizationActivity,
                                    updateType = AppUpdateType.FORCE,
                                )
                            )
                            // Finishing removes this activity from the back stack, so going back
                            // from the update screen does not return here.
                            finish()
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes each resume on to the update manager so it can recheck update progress.
        inAppUpdateManager.onResume()
    }

    @Composable
    override fun ActivityContent() {
        val state = rememberAuthorizationMainState()
        // Plain remember, so the value starts at AUTHORIZATION on each new composition until the
        // destination listener reports the real route.
        val currentDestination = remember { mutableStateOf(AuthDestinationType.AUTHORIZATION) }
        // The authorization destination always gets dark system bars and a transparent status bar;
        // other destinations follow the theme setting with an opaque bar.
        EnableForexSystemUIColoring(
            isDarkTheme = themeManager.isDarkTheme() || currentDestination.value.isAuthorization(),
            isTransparentStatusBar = currentDestination.value.isAuthorization()
        )
        val lifecycleOwner = LocalLifecycleOwner.current
        val navController = state.navController
        val startFromRoute = intent.getStringExtra(START_FROM_ROUTE)
        val uiState by vm.uiState.collectAsStateWithLifecycle()
        // Remembered so the biometric capability check runs once per composition rather than on
        // every recomposition.
        val canUseBiometrics = remember { canUseBiometrics() }
        val fingerprintLoginTitle = stringResource("setup_allow_use_biometric_fingerprint")
        val fingerprintLoginDescription =
            stringResource("setup_allow_use_biometric_identification_description", arrayOf(fingerprintLoginTitle))
        val fingerprintCancelText = stringResource("button_cancel")
        // Set by the OpenFingerprintErrorBottomSheet action; both the button and dismissal clear
        // it and report the fingerprint step as resolved.
        var showFingerprintErrorDialog by remember { mutableStateOf(false) }

        if (showFingerprintErrorDialog) {
            SimpleDialog(
                title = stringResource("auth_fingerprint_error_title"),
                text = stringResource("auth_fingerprint_error_subtitle"),
                onPrimaryButton = {
                    showFingerprintErrorDialog = false
                    vm.onFingerprintResolved()
                },
                primaryButtonText = stringResource("accounts_add_to_favourites_promo_button_text"),
                onDismiss = {
                    showFingerprintErrorDialog = false
                    vm.onFingerprintResolved()
                }
            )
        }

        // Keyed on the lifecycle owner and nav controller, so a change to either removes the old
        // listener in dispose and adds a new one, keeping exactly one listener attached.
        DisposableEffect(lifecycleOwner, navController) {
            val destinationChangeListener = NavController.OnDestinationChangedListener { _, destination, _ ->
                currentDestination.value = when {
                    // Exact route matches are checked first; anything unmatched becomes OTHER.
                    destination.route == AuthDestinationType.AUTHORIZATION.route -> AuthDestinationType.AUTHORIZATION

                    destination.route == AuthDestinationType.VALIDATION.route -> AuthDestinationType.VALIDATION

                    // Verification is matched by substring, so any route that contains the
                    // verification route text maps to VERIFICATION.
                    destination.route?.contains(AuthDestinationType.VERIFICATION.route) == true -> AuthDestinationType.VERIFICATION

                    // Passcode is compared against a literal route string rather than an enum
                    // route value.
                    destination.route == "passcode_route" -> AuthDestinationType.PASSCODE

                    else -> AuthDestinationType.OTHER
                }
            }
            navController.addOnDestinationChangedListener(destinationChangeListener)
            // The result object is built by hand instead of via onDispose; dispose detaches the
            // listener when the effect leaves or its keys change.
            object : DisposableEffectResult {
                override fun dispose() {
                    navController.removeOnDestinationChangedListener(destinationChangeListener)
                }
            }
        }

        GlobalStateOverlay(
            hasConnection = uiState.hasConnection,
            content = {
                AuthorizationNavHost(
                    navController = navController,
                    flavorProvider = flavorProvider,
                    onHelpClicked = { authType ->
                        if (AuthorizationType.isLoginPhone(authorizationLoginType = authType)) {
                            // The help event depends on the flow: phone login reports a login help
                            // press, anything else a registration help press.
                            vm.onInteractionEvent(InteractionEventType.LOGIN_PRESSED_HELP)
                        } else {
                            vm.onInteractionEvent(InteractionEventType.REGISTER_PRESSED_NEED_HELP)
                        }
                    },
                    onPinSaved = { authType ->
                        vm.setAuthorizationType(authType)

                        if (canUseBiometrics) {
                            // On success the fingerprint preference is stored as true; on any
                            // error it is stored as false and the view model is told of the error
                            // instead of being told the step resolved.
                            authenticateWithBiometrics(
                                title = fingerprintLoginTitle,
                                description = fingerprintLoginDescription,
                                cancelText = fingerprintCancelText,
                                onSuccess = {
                                    authRepository.setUseFingerprint(true)
                                    vm.onFingerprintResolved()
                                },
                                onError = { _, _ ->
                                    authRepository.setUseFingerprint(false)
                                    vm.onFingerprintError()
                                }
                            )
                        } else {
                            // Without strong biometrics the preference is stored as false and the
                            // step resolves at once, so no prompt appears.
                            authRepository.setUseFingerprint(false)
                            vm.onFingerprintResolved()
                        }
                    },
                    onSendLogs = { logsData ->
                        sendEmailLogs(
                            email = getString(R.string.support_email),
                            logs = logsData,
                        )
                        vm.onInteractionEvent(InteractionEventType.LOGIN_PRESSED_SEND_LOGS)
                    }
                )
            }
        )

        // Unit key runs this once per composition entry; a later recomposition does not navigate
        // again.
        LaunchedEffect(Unit) {
            if (startFromRoute == "auth_route") {
                navController.navigate("auth_route")
            }
        }

        // The constant key keeps one collector alive for the whole composition, so actions emitted
        // while it is active are handled in order.
        LaunchedEffect(null) {
            vm.uiActions.collect { action ->
                when (action) {
                    AuthorizationViewModel.UiAction.OpenFingerprintErrorBottomSheet -> showFingerprintErrorDialog = true
                    AuthorizationViewModel.UiAction.NavigateToCopyTrading -> navigateToCopyTrading()
                    AuthorizationViewModel.UiAction.NavigateToSelfTrading -> navigateToSelfTrading()

                    AuthorizationViewModel.UiAction.NavigateToLogOut -> {
                        // Pops the back stack down to the existing auth_route entry, which is
                        // kept, and launchSingleTop avoids stacking a second copy on top of it.
                        navController.navigate(route = "auth_route") {
                            popUpTo("auth_route")
                            launchSingleTop = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Only strong biometrics count; any other canAuthenticate result, such as no hardware or
     * nothing enrolled, gives false.
     */
    private fun canUseBiometrics(): Boolean {
        return biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        ) == BiometricManager.BIOMETRIC_SUCCESS
    }

    private fun navigateToSelfTrading() {
        startActivity(NavigationIntents.SELF_TRADING.getIntent())
        // The self trading screen gets the left_to_center_alpha enter animation; copy trading
        // below uses right_to_center_alpha, and both share the same exit animation.
        overridePendingTransition(
            CommonR.anim.left_to_center_alpha,
            CommonR.anim.exit_animation,
        )
    }

    private fun navigateToCopyTrading() {
        startActivity(NavigationIntents.COPY_TRADING.getIntent())
        overridePendingTransition(
            CommonR.anim.right_to_center_alpha,
            CommonR.anim.exit_animation,
        )
    }

}
