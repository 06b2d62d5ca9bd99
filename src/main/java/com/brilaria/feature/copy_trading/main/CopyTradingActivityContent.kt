/*
 * Builds the copy-trading screen's Compose content: a Scaffold with the copy-trading bottom bar
 * and snackbar host, whose body hosts CopyTradingNavHost. The class keeps the main state, the
 * owning activity, a coroutine scope and a shared MutableState flag for the SumSub error dialog.
 * invoke() turns these into remembered callbacks and hands them to the nav host. The verification
 * callbacks branch on the account's provider: SumSub flows run in the activity's lifecycleScope
 * and receive the dialog flag. Other providers navigate through the state's navController or start
 * a separate activity.
 */
package com.brilaria.feature.copy_trading.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.brilaria.common.model.profile.ProfileOptionId
import com.brilaria.core.domain.account.model.AccountVerificationProvider
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import com.brilaria.core.util.notifications.openSystemNotificationSettings
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.copy_trading.main.navigation.CopyTradingNavHost
import com.brilaria.feature.profile.verification.address.AddressVerificationActivity
import com.brilaria.feature.profile.verification.status.navigation.navigateToVerificationGraph
import com.brilaria.feature.profile.verification.upload.model.InitScreenState
import com.brilaria.feature.profile.verification.upload.navigation.navigateToDocumentUploadScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Holds no Compose state of its own; everything it reads comes from the constructor, so one
 * instance can be invoked from the activity's setContent block.
 */
internal class CopyTradingActivityContent(
    private val state: CopyTradingMainState,
    private val activity: CopyTradingActivity,
    private val scope: CoroutineScope,
    private val showSumSubErrorDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Zero contentWindowInsets stops the Scaffold from adding system-bar padding, so
        // paddingValues covers only the bottom bar; consumeWindowInsets then marks that padding as
        // used for children.
        Scaffold(
            bottomBar = {
                CopyTradingBottomBarContent(state, activity).Content()
            },
            snackbarHost = {
                copyTradingSnackbarHost()
            },
            containerColor = forexColors.primaryBackground,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),

            ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(color = ForexTheme.colors.primaryBackground)
                    .consumeWindowInsets(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Only the nav host gets this captured value; the callbacks below read
                // state.navController again each time they run.
                val navController = state.navController
                // Bound references are created on every recomposition, unlike the remembered
                // lambdas.
                // The analytics event is recorded before navigation starts.
                val navigateToSelfTrading: () -> Unit = remember(activity) {
                    {
                        activity.commonAnalyticsInteractor.onOpenSelfTrading()
                        activity.vm.onNavigateToSelfTrading()
                    }
                }
                // Keyed on activity and state, so the nav host receives the same lambda instance
                // across recompositions until either key changes.
                val navigateToProfile: (ProfileOptionId) -> Unit = remember(activity, state) {
                    { profileOption: ProfileOptionId ->
                        activity.navigateToProfileItem(
                            profileOption, state.navController
                        ) {
                            // Writing the shared flag recomposes whatever observes
                            // showSumSubErrorDialog, which is how the error dialog is raised.
                            showSumSubErrorDialog.value = true
                        }
                    }
                }
                // Branches are checked in order, so the provider wins over document status. A
                // SumSub provider with a pending status still opens SumSub. A non-SumSub provider
                // with pending status opens the verification graph. Any other case starts
                // AddressVerificationActivity.
                val onVerificationState: (AccountVerificationProvider, VerificationStatusWrapper) -> Unit =
                    remember(activity, state) {
                    { provider: AccountVerificationProvider,
                      currentDocumentState: VerificationStatusWrapper ->
                        when {
                            provider.isSumSub -> {
                                // The activity's lifecycleScope ties this work to the activity
                                // rather than to the composition, so it keeps running if this
                                // content leaves the tree.
                                activity.lifecycleScope.launch {
                                    // Receives the same dialog flag, so failures inside this flow
                                    // can surface through the same dialog as profile navigation.
                                    ConfigureSumSubForProofOfAddress(activity, showSumSubErrorDialog).run()
                                }
                            }

                            currentDocumentState.verificationStatus.pending() -> {
                                state.navController.navigateToVerificationGraph()
                            }

                            else -> {
                                activity.startActivity(
                                    AddressVerificationActivity.createIntent(activity)
                                )
                            }
                        }
                    }
                }
                // Unlike the proof-of-address callback, this one has no status check: every
                // non-SumSub provider goes straight to the verification graph.
                val onVerify: (AccountVerificationProvider) -> Unit = remember(activity, state) {
                    { provider: AccountVerificationProvider ->
                        when {
                            provider.isSumSub -> {
                                activity.lifecycleScope.launch {
                                    // A fresh configurator is built on each tap; no instance is
                                    // kept between calls.
                                    ConfigureSumSubForUploadId(activity, showSumSubErrorDialog).run()
                                }
                            }

                            else -> {
                                state.navController.navigateToVerificationGraph()
                            }
                        }
                    }
                }
                // Passes the activity's lifecycleScope and the activity itself, so the download
                // runs under the activity's lifetime.
                val onDownloadPdf: (ResponseBody) -> Unit = remember(activity) {
                    { responseBody: ResponseBody ->
                        activity.kycHelper.downloadPdf(responseBody, activity.lifecycleScope, activity)
                    }
                }
                // This opens the upload screen in its status step with isKyc set. The document type
                // string is passed through unchanged.
                val onUploadDocuments: (String) -> Unit = remember(state) {
                    { documentType: String ->
                        state.navController.navigateToDocumentUploadScreen(
                            isKyc = true,
                            documentType = documentType,
                            initScreenState = InitScreenState.STATUS
                        )
                    }
                }
                val onNotificationSettingsClick: () -> Unit = remember(activity) {
                    {
                        // The activity serves as the context for opening the system notification
                        // settings.
                        openSystemNotificationSettings(activity)
                    }
                }
                // Keyed on all three inputs it captures, so a new scope, activity or state
                // produces a new lambda.
                val completePersonalData: () -> Unit = remember(scope, activity, state) {
                    {
                        // Uses the constructor's scope, not lifecycleScope as the verification
                        // flows do, so cancellation follows whoever owns that scope.
                        scope.launch {
                            // A new navigator is created per call with the current activity and
                            // state.
                            CompletePersonalDataNavigator(activity, state).navigate()
                        }
                    }
                }
                // Self trading is off on this side.
                CopyTradingNavHost(
                    navController = navController,
                    navigateToSelfTrading = navigateToSelfTrading,
                    onLiveChatOpen = LiveChatOpenAction(activity),
                    onLogout = LogoutAction(activity.vm),
                    isSelfTrading = false,
                    navigateToProfileItem = navigateToProfile,
                    navigateToProofOfAddress = onVerificationState,
                    navigateToUploadId = onVerify,
                    downloadPdf = onDownloadPdf,
                    onDocumentTypeClicked = onUploadDocuments,
                    onOpenNotificationDialog = onNotificationSettingsClick,
                    completePersonalData = completePersonalData
                )
            }
        }


    }
}
