/*
 * Hosts the main trading screen: on creation it wires in-app updates, notification permission and
 * a forced-update watch, then builds the Compose content from the view model's UI state. The state
 * drives the error, logout, maintenance, Trustpilot and rate-app overlays, and one-off UI actions
 * and notifications are forwarded to the snackbar through collectors. Verification, profile
 * navigation and live chat are exposed as internal methods that the rest of the screen calls with
 * a NavController. Lifecycle callbacks pair network observation across resume and pause, and
 * schedule historical data work on each start.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.trading.feature.self_trading.main

import androidx.compose.material3.ExperimentalMaterial3Api
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.brilaria.analytics.analytics.interactors.common.CommonAnalyticsInteractor
import com.brilaria.analytics.analytics.interactors.orders.OrdersAnalyticsInteractor
import com.brilaria.analytics.analytics.interactors.profile.ProfileAnalyticsInteractor
import com.brilaria.analytics.analytics.interactors.review.ReviewAnalyticsInteractor
import com.brilaria.analytics.analytics.interactors.trustpilot.TrustpilotAnalyticsInteractor
import com.brilaria.common.di.Trustpilot
import com.brilaria.common.model.profile.ProfileOptionId
import com.brilaria.common.no_connection.GlobalStateOverlay
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.common.trustpilot.TrustpilotBottomSheet
import com.brilaria.core.common.R
import com.brilaria.core.domain.app_update.AppUpgradeNotifier
import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.connection.provider.ConnectionProvider
import com.brilaria.core.domain.historical.service.HistoricalDataService
import com.brilaria.core.domain.in_app_update.manager.InAppUpdateManager
import com.brilaria.core.domain.in_app_update.model.UpdateState
import com.brilaria.core.domain.instabug.provider.InstabugProvider
import com.brilaria.core.domain.kyc.repository.KycHelper
import com.brilaria.core.domain.live_chat.LiveChatHelper
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.rate_us.repository.RateUsRepository
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import com.brilaria.core.domain.theme.ThemeManager
import com.brilaria.core.domain.user.usecase.GetCompletePersonalDataStateUseCase
import com.brilaria.core.domain.utils.SocketServiceDependable
import com.brilaria.core.util.notifications.onStartupRequestNotificationPermission
import com.brilaria.core.util.onHomePageBack
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.bottom_sheet.RateAppBottomSheet
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.EnableForexSystemUIColoring
import com.brilaria.feature.auth.authorization.maintenance.MaintenanceBottomSheet
import com.brilaria.feature.auth.authorization.util.logOutNavigation
import com.brilaria.feature.common.sumsub.verification.SumSubVerification
import com.brilaria.feature.profile.accounts.my_accounts.navigation.navigateToProfileSelfMyAccounts
import com.brilaria.feature.profile.verification.status.navigation.navigateToVerificationGraph
import com.brilaria.common.SessionDependableComposeActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint(SessionDependableComposeActivity::class)
class MainActivity : Hilt_MainActivity(), SocketServiceDependable {

    /**
     * Injected fields are filled during super.onCreate, so reading any of them before that throws
     * UninitializedPropertyAccessException; every use here comes after that call.
     */
    @Inject
    lateinit var profileAnalyticsInteractor: ProfileAnalyticsInteractor

    @Inject
    lateinit var historicalDataService: HistoricalDataService

    @Inject
    lateinit var inAppUpdateManager: InAppUpdateManager

    @Inject
    lateinit var notificator: Notificator

    @Inject
    lateinit var sumSubVerification: SumSubVerification

    @Inject
    lateinit var connectionProvider: ConnectionProvider

    @Inject
    lateinit var liveChatHelper: LiveChatHelper

    @Inject
    lateinit var getCompletePersonalDataStateUseCase: GetCompletePersonalDataStateUseCase

    @Inject
    lateinit var kycHelper: KycHelper

    @Inject
    lateinit var appUpgradeNotifier: AppUpgradeNotifier

    @Inject
    lateinit var ordersAnalyticsInteractor: OrdersAnalyticsInteractor

    @Inject
    lateinit var commonAnalyticsInteractor: CommonAnalyticsInteractor

    @Inject
    lateinit var rateUsRepository: RateUsRepository

    @Inject
    lateinit var reviewAnalyticsInteractor: ReviewAnalyticsInteractor

    @Inject
    lateinit var trustpilotAnalyticsInteractor: TrustpilotAnalyticsInteractor

    @Inject
    lateinit var instabugProvider: InstabugProvider

    /**
     * The qualifier selects which String binding supplies this URL, since a plain String alone
     * would not identify one.
     */
    @Trustpilot
    @Inject
    lateinit var trustpilotUrl: String

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var statistics: StatisticsRepository

    /**
     * Created lazily on first access and kept across configuration changes, so onCreate and
     * ActivityContent read the same instance.
     */
    internal val vm: MainViewModel by viewModels()

    private var disposables = CompositeDisposable()

    /**
     * Holds only the network-connection subscription; it is filled in onResume and emptied in
     * onPause so subscriptions do not pile up over repeated resumes.
     */
    private var connectionDisposables = CompositeDisposable()

    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity reaches STARTED; the result callback is empty, so the grant or denial is not
     * handled here.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; insets then have to be handled by the Compose
        // layout.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        vm.fetchDocuments()
        inAppUpdateManager.setup(this@MainActivity)
        // Receives the stored flag and a callback that sets it to true, which lets the helper act
        // on the first launch and record that it did.
        onStartupRequestNotificationPermission(
            context = this,
            areFirstNotificationsConfigured = statistics.getIsFirstNotificationsConfigured(),
            requestPermissionLauncher = requestPermissionLauncher,
            onSetIsFirstNotificationsConfigured = {
                statistics.setIsFirstNotificationsConfigured(true)
            }
        )
        // lifecycleScope is cancelled on destroy, which stops this collection without any manual
        // cleanup.
        lifecycleScope.launch {
            // combine emits only after both flows have produced a value, then again on each new
            // value from either. The collector opens the forced update screen when required.
            combine(
                inAppUpdateManager.updateStatus.filterNotNull(),
                appUpgradeNotifier.isAppUpdateRequired(),
                UpdateState::invoke
            ).collect(UpdateRequiredCollector(this@MainActivity))
        }
    }

    @Composable
    override fun ActivityContent() {
        // Read on every recomposition; the remember calls below keep their values across
        // recompositions but not across activity recreation.
        val state = rememberSelfTradingMainStateState()
        val uiState by vm.uiState.collectAsStateWithLifecycle()
        val coroutineScope = rememberCoroutineScope()
        val snackbarDelegate = LocalForexSnackbarDelegate.current
        val snackbarHostState = snackbarDelegate.snackbarHostState
        val activity = LocalActivity.current
        // Starts false and is passed to GlobalStateOverlay as its loading flag.
        var isGlobalLoading by remember { mutableStateOf(false) }
        // Kept as a MutableState object, not a delegated var, so ActivityContentOverlay can both
        // read and set it.
        val showSumSubErrorDialog = remember { mutableStateOf(false) }
        var showTrustpilotBottomSheet by remember { mutableStateOf(false) }
        val trustpilotBottomSheetState = rememberModalBottomSheetState()
        // skipPartiallyExpanded = true makes the maintenance sheet open straight to full height
        // with no half-expanded stop.
        val maintenanceBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        var backPressedOnce by remember { mutableStateOf(false) }
        val translations = LocalTranslations.current

        EnableForexSystemUIColoring(isDarkTheme = themeManager.isDarkTheme())

        // Passes the current backPressedOnce value plus a setter, so repeated presses are tracked
        // in Compose state that survives recomposition.
        BackHandler {
            onHomePageBack(
                activity,
                translations,
                backPressedOnce,
                coroutineScope,
                snackbarHostState
            ) { backPressedOnce = it }
        }

        RepeatOnStart {
            notificator.notificationQueue.collect(
                NotificationCollector(snackbarDelegate)
            )
        }

        // Shown whenever uiState.showErrorDialog is true; confirming calls
        // vm::onErrorDialogDismiss, which is expected to clear that flag.
        if (uiState.showErrorDialog) {
            ForexDialog(
                title = stringResource("title_error").asUiText,
                message = localization.get("general_error_message_default").asUiText,
                confirmText = stringResource("retry").asUiText,
                onConfirm = vm::onErrorDialogDismiss
            )
        }

        if (uiState.showLogoutDialog) {
            // The buttons are inverted: the dismiss slot holds the "yes" label and logs out, while
            // the confirm slot holds "no" and only hides the dialog.
            ForexDialog(
                title = stringResource(
                    "profile_logout_message"
                ).asUiText,
                message = null,
                dismissText = stringResource(
                    "profile_logout_yes"
                ).asUiText,
                confirmText = stringResource(
                    "profile_logout_no"
                ).asUiText,
                onDismiss = {
                    vm.showLogoutDialog(false)
                    vm.logout()
                },
                onConfirm = { vm.showLogoutDialog(false) }
            )
        }

        // showTrustpilotBottomSheet is written from two places, the view model's
        // showTrustpilotReview flow and the completion handlers below.
        if (showTrustpilotBottomSheet) {
            TrustpilotBottomSheet(
                modalSheetState = trustpilotBottomSheetState,
                onRateButtonClick = {
                    coroutineScope.launch {
                        // The sheet is hidden inside a coroutine because hiding animates; the flag
                        // is cleared only after that work ends.
                        hideTrustpilotSheetAndOpenWebView(
                            sheetState = trustpilotBottomSheetState,
                            state = state
                        )
                    }.invokeOnCompletion {
                        // invokeOnCompletion runs whether the job finishes or is cancelled, so the
                        // sheet always leaves composition even if the hide animation is
                        // interrupted.
                        showTrustpilotBottomSheet = false
                    }
                },
                onMaybeButtonClicked = {
                    coroutineScope.launch {
                        dismissTrustpilotOnMaybeLater(
                            sheetState = trustpilotBottomSheetState
                        )
                    }.invokeOnCompletion {
                        showTrustpilotBottomSheet = false
                    }
                },
                onHide = {
                    coroutineScope.launch {
                        dismissTrustpilotOnHide(
                            sheetState = trustpilotBottomSheetState
                        )
                    }.invokeOnCompletion {
                        showTrustpilotBottomSheet = false
                    }
                }
            )
        }

        // Closing the sheet reports back to vm with false, and the sheet leaves composition once
        // uiState.showMaintenanceBottomSheet turns false.
        if (uiState.showMaintenanceBottomSheet) {
            MaintenanceBottomSheet(
                modalSheetState = maintenanceBottomSheetState,
                maintenanceItems = uiState.maintenanceItems,
                onHide = { vm.showMaintenanceBottomSheet(false) },
            )
        }

        // A LaunchedEffect keyed on Unit starts once when this content enters composition and is
        // restarted only if it leaves and comes back.
        LaunchedEffect(Unit) {
            vm.uiActions.collect(
                UiActionCollector(snackbarDelegate, activity = this@MainActivity)
            )
        }

        LaunchedEffect(Unit) {
            // Each emitted Boolean overwrites the local flag, so a later false from the view model
            // also hides the sheet.
            vm.state.showTrustpilotReview.collect { showTrustpilotBottomSheet = it }
        }

        GlobalStateOverlay(
            hasConnection = uiState.hasConnection,
            isLoading = isGlobalLoading,
        ) {
            // Receives the same coroutineScope and snackbar objects as the rest of this content,
            // so its work is tied to this composition.
            ActivityContentOverlay(
                state = state,
                activity = this@MainActivity,
                snackbarHostState = snackbarHostState,
                snackbarDelegate = snackbarDelegate,
                coroutineScope = coroutineScope,
                showSumSubErrorDialog = showSumSubErrorDialog
            )
        }

        // Visibility is driven only by uiState.showRateAppBottomSheet; "later" goes through
        // rateAppLater, while "review" logs the request and then starts the in-app review.
        RateAppBottomSheet(
            show = uiState.showRateAppBottomSheet,
            dismiss = { vm.showRateAppBottomSheet(false) },
            cancelInAppReview = {
                coroutineScope.launch {
                    rateAppLater()
                }
            },
            requestInAppReview = {
                reviewAnalyticsInteractor.onAppReviewRequested()
                showInAppReview(
                    coroutineScope = coroutineScope
                )
            }
        )
    }

    private fun showInAppReview(coroutineScope: CoroutineScope) {
        // Launched and not awaited, so saving the shown flag runs alongside the review request and
        // is not delayed by it.
        coroutineScope.launch { rateUsRepository.setInAppReviewShown() }
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        // Only a successful request leads to launching the flow; a failed request produces no
        // callback, no analytics event and no second save.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                // This listener fires once the review flow completes, whether or not a review was
                // actually submitted.
                flow.addOnCompleteListener {
                    reviewAnalyticsInteractor.onAppReviewOpen()
                    coroutineScope.launch { markInAppReviewShown() }
                }
            }
        }
    }

    /**
     * When chat is not initialised, the dialog's OK button runs liveChatHelper.setUp and then
     * recreates the activity, so the whole screen is rebuilt afterwards.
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

    internal fun launchVerification(
        navController: NavController,
        status: AccountBannerVerificationState,
    ) {
        // The two account-verification states share the same navigation, SUMSUB_VERIFICATION is
        // configured asynchronously, and every other state does nothing.
        when (status) {
            AccountBannerVerificationState.ACCOUNT_VERIFICATION,
            AccountBannerVerificationState.ACCOUNT_REVERIFICATION -> {
                navController.navigateToVerificationGraph()
            }

            AccountBannerVerificationState.SUMSUB_VERIFICATION -> {
                lifecycleScope.launch {
                    // If configuration returns false, the shared error dialog is shown through the
                    // view model.
                    val isConfigured = sumSubVerification.configureSumSub(this@MainActivity)
                    if (isConfigured.not()) {
                        vm.showErrorDialog()
                    }
                }
            }

            else -> {}
        }
    }

    internal fun navigateToProfileItem(
        id: ProfileOptionId,
        navController: NavController,
        onShowSumSubError: () -> Unit = {}
    ) {
        // Any id not matched here throws an Error, so callers must handle other ids before calling
        // this method.
        when (id) {
            ProfileOptionId.SUMSUB_ACCOUNT_VERIFICATION -> {
                lifecycleScope.launch {
                    val isConfigured = sumSubVerification.configureSumSub(this@MainActivity)
                    if (isConfigured.not()) {
                        onShowSumSubError()
                    }
                }
                // Runs at once, before the launched configuration finishes, so the transition is
                // applied whatever configureSumSub returns.
                overridePendingTransition(
                    R.anim.right_to_center_alpha,
                    R.anim.exit_animation
                )
            }
            ProfileOptionId.DEFAULT_ACCOUNT_VERIFICATION -> {
                navController.navigateToVerificationGraph()
            }
            ProfileOptionId.MY_ACCOUNTS -> {
                navController.navigateToProfileSelfMyAccounts()
            }
            ProfileOptionId.REPORT_BUG -> {
                instabugProvider.newBugReport()
            }
            ProfileOptionId.SUGGEST_IMPROVEMENTS -> {
                instabugProvider.newFeedback()
            }
            // Only opens the confirmation dialog; the actual logout happens in that dialog's
            // dismiss handler.
            ProfileOptionId.LOG_OUT -> {
                vm.showLogoutDialog(true)
            }
            else -> throw Error("Not implemented; Must be handled higher")
        }
    }

    internal fun doLogout() = logOutNavigation()

    /**
     * Closes the rate-app sheet and clears the in-app review state, so it is asked again later.
     */
    private suspend fun rateAppLater() {
        vm.showRateAppBottomSheet(false)
        rateUsRepository.clearInAppReview()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so it runs again each time the activity returns to the
        // foreground.
        historicalDataService.scheduleWorker()
    }

    override fun onResume() {
        super.onResume()
        vm.onResume()
        inAppUpdateManager.onResume()
        // Each resume adds one subscription and the matching onPause clears it, so at most one is
        // active while resumed.
        connectionDisposables.add(connectionProvider.observeIsNetworkConnectedForSession(this))
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the subscription but keeps the container usable, which lets the next
        // onResume add to it again.
        connectionDisposables.clear()
    }

    override fun onDestroy() {
        // Disposes subscriptions and unregisters the permission launcher before super.onDestroy
        // tears down the activity.
        disposables.clear()
        requestPermissionLauncher.unregister()

        super.onDestroy()
    }
}
