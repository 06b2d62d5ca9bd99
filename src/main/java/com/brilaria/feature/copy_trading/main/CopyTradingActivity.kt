/*
 * Hosts the copy trading home screen as a Compose activity and ties the injected services to its
 * lifecycle. onCreate draws edge to edge, prepares in-app updates, asks for notification
 * permission on first launch, and collects the update status together with the upgrade-required
 * flag. ActivityContent reads the view model's uiState and toggles the Trustpilot sheet, the
 * SumSub error dialog, the maintenance sheet and the logout dialog around content wrapped in a
 * connection-aware overlay. Profile menu picks come back through navigateToProfileItem, and
 * network observation runs only between onResume and onPause.
 */
package com.brilaria.feature.copy_trading.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brilaria.analytics.analytics.interactors.common.CommonAnalyticsInteractor
import com.brilaria.analytics.analytics.interactors.profile.ProfileAnalyticsInteractor
import com.brilaria.analytics.analytics.interactors.trustpilot.TrustpilotAnalyticsInteractor
import com.brilaria.common.di.Trustpilot
import com.brilaria.common.model.profile.ProfileOptionId
import com.brilaria.common.no_connection.GlobalStateOverlay
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.common.trustpilot.TrustpilotBottomSheet
import com.brilaria.core.common.R
import com.brilaria.core.domain.app_update.AppUpgradeNotifier
import com.brilaria.core.domain.connection.provider.ConnectionProvider
import com.brilaria.core.domain.in_app_update.manager.InAppUpdateManager
import com.brilaria.core.domain.instabug.provider.InstabugProvider
import com.brilaria.core.domain.kyc.repository.KycHelper
import com.brilaria.core.domain.live_chat.LiveChatHelper
import com.brilaria.core.domain.rate_us.repository.RateUsRepository
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import com.brilaria.core.domain.theme.ThemeManager
import com.brilaria.core.domain.user.usecase.GetCompletePersonalDataStateUseCase
import com.brilaria.core.util.onHomePageBack
import com.brilaria.core.util.extension.OnResumeBlock
import com.brilaria.core.util.notifications.onStartupRequestNotificationPermission
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.SumSubErrorDialog
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.EnableForexSystemUIColoring
import com.brilaria.feature.auth.authorization.maintenance.MaintenanceBottomSheet
import com.brilaria.feature.auth.authorization.util.logOutNavigation
import com.brilaria.feature.common.sumsub.verification.SumSubVerification
import com.brilaria.feature.profile.accounts.copy_my_accounts.navigation.navigateToProfileCopyMyAccounts
import com.brilaria.feature.profile.verification.status.navigation.navigateToVerificationGraph
import com.brilaria.common.ComposeActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The Hilt Gradle plugin generates Hilt_CopyTradingActivity as a subclass of ComposeActivity, so
 * this class extends the generated base; the lateinit fields below are filled during onCreate and
 * must not be read earlier.
 */
@AndroidEntryPoint(ComposeActivity::class)
class CopyTradingActivity : Hilt_CopyTradingActivity() {

    @Inject
    lateinit var appUpgradeNotifier: AppUpgradeNotifier

    @Inject
    lateinit var commonAnalyticsInteractor: CommonAnalyticsInteractor

    @Inject
    lateinit var connectionProvider: ConnectionProvider

    @Inject
    lateinit var getCompletePersonalDataStateUseCase: GetCompletePersonalDataStateUseCase

    @Inject
    lateinit var inAppUpdateManager: InAppUpdateManager

    @Inject
    lateinit var instabugProvider: InstabugProvider

    @Inject
    lateinit var kycHelper: KycHelper

    @Inject
    lateinit var liveChatHelper: LiveChatHelper

    @Inject
    lateinit var profileAnalyticsInteractor: ProfileAnalyticsInteractor

    @Inject
    lateinit var rateUsRepository: RateUsRepository

    @Inject
    lateinit var statistics: StatisticsRepository

    @Inject
    lateinit var sumSubVerification: SumSubVerification

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var trustpilotAnalyticsInteractor: TrustpilotAnalyticsInteractor

    /**
     * The qualifier picks this String binding out from any other String bindings in the graph.
     */
    @Inject
    @Trustpilot
    lateinit var trustpilotUrl: String

    /**
     * The viewModels() delegate creates the view model lazily on first access, scoped to this
     * activity, so it survives configuration changes.
     */
    internal val vm: CopyTradingViewModel by viewModels()

    private var disposables = CompositeDisposable()
    /**
     * This holds the network subscription only while the activity is resumed. onPause clears it,
     * so each onResume adds one fresh subscription instead of stacking a new one on every resume.
     */
    private val connectionDisposables = CompositeDisposable()
    /**
     * The launcher is registered in a property initializer because registerForActivityResult
     * throws once the activity has reached STARTED. The result callback is empty, so the grant
     * outcome is not acted on here.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, content draws behind the status and navigation bars, and the composables
        // have to apply insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        inAppUpdateManager.setup(this)
        // The lambda records that first notification setup has happened. The next launch then
        // passes true as areFirstNotificationsConfigured.
        onStartupRequestNotificationPermission(
            context = this,
            areFirstNotificationsConfigured = statistics.getIsFirstNotificationsConfigured(),
            requestPermissionLauncher = requestPermissionLauncher
        ) {
            statistics.setIsFirstNotificationsConfigured(true)
        }
        // The coroutine is cancelled when the activity is destroyed. combine emits only after both
        // flows have produced a value, and filterNotNull keeps null update statuses from counting.
        // If the status stays null, the collector never runs even when the upgrade flag has
        // emitted.
        lifecycleScope.launch {
            combine(
                inAppUpdateManager.updateStatus.filterNotNull(),
                appUpgradeNotifier.isAppUpdateRequired(),
                UpdateStatePairing()::pair
            ).collect(
                UpdateStateCollector(activity = this@CopyTradingActivity)
            )
        }
    }

    @Composable
    override fun ActivityContent() {
        val mainState = rememberCopyTradingMainStateState()
        EnableForexSystemUIColoring(themeManager.isDarkTheme())

        val lifecycleOwner = LocalLifecycleOwner.current
        val coroutineScope = rememberCoroutineScope()
        val uiState by vm.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = LocalForexSnackbarDelegate.current.snackbarHostState
        val activity = LocalActivity.current as Activity
        val bottomSheetState = rememberModalBottomSheetState()
        // The state holders are kept as objects, not only delegated, so TrustpilotReviewCheck and
        // the screen content can change them from outside this composable.
        val showBottomSheetState = remember { mutableStateOf(false) }
        var showBottomSheet by showBottomSheetState
        val showSumSubErrorDialogState = remember { mutableStateOf(false) }
        var showSumSubErrorDialog by showSumSubErrorDialogState

        val maintenanceBottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // This remembers whether back was already pressed. onHomePageBack receives the current
        // value and reports the new one through its lambda, so its choice depends on the previous
        // press.
        var backPressedOnce by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val translations = LocalTranslations.current

        // With enabled set to true, this handler intercepts every back press while the screen is
        // composed, so system back never finishes the activity directly.
        BackHandler(
            enabled = true,
            onBack = {
                onHomePageBack(
                    activity = activity,
                    translations = translations,
                    backPressedOnce = backPressedOnce,
                    scope = scope,
                    snackbarHostState = snackbarHostState
                ) {
                    backPressedOnce = it
                }
            }
        )

        // This runs on every resume, not once per composition, so the review check repeats each
        // time the user returns to the activity.
        lifecycleOwner.OnResumeBlock {
            lifecycleScope.launch {
                TrustpilotReviewCheck(this@CopyTradingActivity, showBottomSheetState).run()
            }
        }

        // Each action runs in a coroutine, and the sheet leaves composition only in
        // invokeOnCompletion. The sheet's hide work therefore finishes first, and the flag is
        // still reset if the coroutine is cancelled.
        if (showBottomSheet) {
            TrustpilotBottomSheet(
                modalSheetState = bottomSheetState,
                onHide = {
                    coroutineScope.launch {
                        TrustpilotHideAction(bottomSheetState, this@CopyTradingActivity).run()
                    }.invokeOnCompletion { showBottomSheet = false }
                },
                onMaybeButtonClicked = {
                    coroutineScope.launch {
                        TrustpilotMaybeLaterAction(bottomSheetState, this@CopyTradingActivity).run()
                    }.invokeOnCompletion { showBottomSheet = false }
                },
                onRateButtonClick = {
                    coroutineScope.launch {
                        TrustpilotRateUsAction(bottomSheetState, this@CopyTradingActivity, mainState).run()
                    }.invokeOnCompletion { showBottomSheet = false }
                }
            )
        }
        if (showSumSubErrorDialog) {
            SumSubErrorDialog {
                showSumSubErrorDialog = false
            }
        }
        if (uiState.showMaintenanceBottomSheet) {
            MaintenanceBottomSheet(
                modalSheetState = maintenanceBottomSheetState,
                maintenanceItems = uiState.maintenanceItems,
                onHide = { vm.showMaintenanceBottomSheet(false) }
            )
        }
        // Both buttons clear the flag first, so the dialog closes whatever logout then does.
        if (uiState.showLogoutDialog) {
            ForexDialog(
                message = stringResource("profile_logout_message").asUiText,
                title = null,
                confirmText = stringResource("profile_logout_yes").asUiText,
                dismissText = stringResource("profile_logout_no").asUiText,
                onDismiss = {
                    vm.showLogoutDialog(false)
                },
                onConfirm = {
                    vm.showLogoutDialog(false)
                    vm.logout()
                }
            )
        }

        val snackbarDelegate = LocalForexSnackbarDelegate.current
        // The key never changes, so collection starts once when this composable enters composition
        // and is cancelled when it leaves.
        LaunchedEffect(null) {
            vm.uiActions.collect(UiActionCollector(snackbarDelegate, this@CopyTradingActivity))
        }

        // CopyTradingActivityContent returns a composable that is invoked immediately inside the
        // overlay's content slot.
        GlobalStateOverlay(
            hasConnection = uiState.hasConnection,
            content = {
                CopyTradingActivityContent(
                    mainState,
                    this@CopyTradingActivity,
                    coroutineScope,
                    showSumSubErrorDialogState
                )()
            }
        )
    }

    /**
     * This subscription pairs with the clear in onPause. Without that clear, every resume would
     * add another observer.
     */
    override fun onResume() {
        super.onResume()

        inAppUpdateManager.onResume()
        connectionProvider.observeIsNetworkConnectedForSession(this)
            .also(connectionDisposables::add)
    }

    override fun onPause() {
        super.onPause()
        connectionDisposables.clear()
    }

    /**
     * If chat is not initialised, a dialog is shown instead. Its OK button runs setUp and then
     * recreate(), which rebuilds the activity and its composition after setup.
     */
    internal fun onLiveChatOpen() {
        if (liveChatHelper.isLiveChatInitialised()) {
            liveChatHelper.openChat()
        } else {
            MaterialAlertDialogBuilder(this)
                .setTitle(localization.get("profile_support_is_unavailable_title"))
                .setMessage(localization.get("profile_support_is_unavailable_description"))
                .setPositiveButton(localization.get("general_ok")) { _, _ ->
                    liveChatHelper.setUp()
                    recreate()
                }
                .show()
        }
    }

    /**
     * onShowSumSubError defaults to a no-op, so a caller that omits it gets no feedback when
     * SumSub setup fails. Any id without a branch reaches else and throws an Error, so callers
     * must handle those options before calling.
     */
    internal fun navigateToProfileItem(id: ProfileOptionId, navController: NavController, onShowSumSubError: () -> Unit = {}) {
        when (id) {
            ProfileOptionId.SUMSUB_ACCOUNT_VERIFICATION -> {
                // configureSumSub suspends, so the failure callback runs later on lifecycleScope.
                // Meanwhile the transition override below applies at once, whatever the outcome.
                lifecycleScope.launch {
                    val sumSubConfigured = sumSubVerification.configureSumSub(this@CopyTradingActivity)
                    if (!sumSubConfigured) {
                        onShowSumSubError()
                    }
                }
                overridePendingTransition(R.anim.right_to_center_alpha, R.anim.exit_animation)
            }

            ProfileOptionId.DEFAULT_ACCOUNT_VERIFICATION -> {
                navController.navigateToVerificationGraph()
            }

            ProfileOptionId.MY_ACCOUNTS -> {
                navController.navigateToProfileCopyMyAccounts()
            }

            ProfileOptionId.REPORT_BUG -> {
                instabugProvider.newBugReport()
            }

            ProfileOptionId.SUGGEST_IMPROVEMENTS -> {
                instabugProvider.newFeedback()
            }

            ProfileOptionId.LOG_OUT -> {
                vm.showLogoutDialog(true)
            }

            else -> throw Error("Not implemented; Must be handled higher")
        }
    }

    /**
     * This runs on every start, so the view model is notified each time the activity becomes
     * visible again.
     */
    override fun onStart() {
        super.onStart()
        vm.onStart()
    }

    internal fun doLogout() = logOutNavigation()

    companion object {
        // CLEAR_TOP with SINGLE_TOP means that if an instance is already in the task, the
        // activities above it are finished and that instance receives the intent through
        // onNewIntent instead of a new one being created.
        fun start(context: Context) {
            val intent = Intent(context, CopyTradingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(intent)
        }
    }

    /**
     * Both cleanups run before super.onDestroy. Unregistering the launcher releases its
     * registration with the activity's result registry.
     */
    override fun onDestroy() {
        disposables.clear()
        requestPermissionLauncher.unregister()
        super.onDestroy()
    }
}
