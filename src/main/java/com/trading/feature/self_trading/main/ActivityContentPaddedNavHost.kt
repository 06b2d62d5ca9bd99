/*
 * Builds the padded main content of the self-trading screen by wrapping SelfTradingNavHost in a
 * Column that applies the given padding, paints the theme background and consumes the matching
 * insets. Each callback the host exposes is wired to one of three targets: the shared
 * navController in state, the activity (starting other activities, using its helpers), or a
 * coroutine launched on the activity's lifecycleScope or on the injected scope. The
 * showSumSubErrorDialog flag is shared state: profile navigation failures set it to true, and it
 * is handed to the SumSub launch blocks.
 */
package com.trading.feature.self_trading.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.brilaria.common.navigation.NavigationIntents
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.core.common.R
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.core.util.notifications.openSystemNotificationSettings
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.verification.address.AddressVerificationActivity
import com.brilaria.feature.profile.verification.status.navigation.navigateToVerificationGraph
import com.brilaria.feature.profile.verification.upload.model.InitScreenState
import com.brilaria.feature.profile.verification.upload.navigation.navigateToDocumentUploadScreen
import com.trading.feature.self_trading.main.navigation.SelfTradingNavHost
import com.trading.feature.self_trading.main.navigation.TopLevelDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The operator invoke lets an instance be called like a content lambda that receives
 * PaddingValues, while the constructor supplies the state, activity and scopes that lambda needs.
 */
internal class ActivityContentPaddedNavHost(private val state: SelfTradingMainState, private val delegate: ForexSnackbarDelegate, private val activity: MainActivity, private val scope: CoroutineScope, private val showSumSubErrorDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Modifier order matters here: padding comes before background, so only the padded area is
        // painted. consumeWindowInsets(padding) marks that padding as used, so inset-aware
        // children inside the host do not add the same space again.
        Column(modifier = Modifier.padding(padding).background(ForexTheme.colors.primaryBackground).consumeWindowInsets(padding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Callbacks that use navController stay in this host's back stack. Those that call
            // startActivity open a separate screen. For copy and self trading,
            // overridePendingTransition follows startActivity directly so the custom enter and
            // exit animations apply to that transition.
            SelfTradingNavHost(
                navController = state.navController,
                snackbarDelegate = delegate,
                downloadPdf = { body ->
                    activity.kycHelper.downloadPdf(body, activity.lifecycleScope, activity)
                },
                onDocumentTypeClicked = { accVerificationProvider ->
                    state.navController.navigateToDocumentUploadScreen(true, accVerificationProvider, InitScreenState.STATUS)
                },
                navigateToCopyTrading = {
                    activity.commonAnalyticsInteractor.onOpenCopyTrading()
                    val intent = NavigationIntents.COPY_TRADING.intent
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.right_to_center_alpha, R.anim.exit_animation)
                },
                navigateToSelfTrading = {
                    val intent = NavigationIntents.SELF_TRADING.intent
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.right_to_center_alpha, R.anim.exit_animation)
                },
                navigateToLiveChat = {
                    activity.onLiveChatOpen()
                },
                onVerify = { bannerVerificationState ->
                    activity.launchVerification(state.navController, bannerVerificationState)
                },
                onOpenNotificationDialog = {
                    openSystemNotificationSettings(activity)
                },
                navigateToProfileItem = { profileOption ->
                    activity.navigateToProfileItem(profileOption, state.navController){
                        // The trailing lambda is the failure path of navigateToProfileItem. It
                        // only ever sets the flag to true and never clears it.
                        showSumSubErrorDialog.value = true
                    }
                },
                navigateToProofOfAddress = { provider, verificationStatus ->
                    if (provider.isSumSub) {
                        // SumSub providers run their flow as a coroutine on the activity's
                        // lifecycleScope, so it is cancelled with the activity. Other providers
                        // fall through to the status check below.
                        activity.lifecycleScope.launch(block = proofOfAddressSumSubBlock(activity, showSumSubErrorDialog))
                    } else if (verificationStatus.verificationStatus.pending()) {
                        // When the address check is already pending, the user is sent to the
                        // in-host verification graph instead of starting a new address submission.
                        state.navController.navigateToVerificationGraph()
                    } else {
                        // Any other status opens AddressVerificationActivity as a separate
                        // activity.
                        activity.startActivity(AddressVerificationActivity.createIntent(activity))
                    }
                },
                navigateToUploadId = { provider ->
                    if (provider.isSumSub) {
                        // Same SumSub split as navigateToProofOfAddress, but without a status check.
                        activity.lifecycleScope.launch(block = uploadIdSumSubBlock(activity, showSumSubErrorDialog))
                    } else {
                        // Every non-SumSub provider lands on the verification graph, whatever its
                        // status.
                        state.navController.navigateToVerificationGraph()
                    }
                },
                completePersonalData = {
                    scope.launch(block = completePersonalDataBlock(activity, state))
                },
                onOpenTrading = {
                    state.navigateToTopLevelDestination(TopLevelDestination.Trading)
                },
                onWidgetTitleClick = { widgetType ->
                    when(widgetType) {
                        // Leads to the same Trading destination as onOpenTrading.
                        WidgetType.FAVOURITED_INSTRUMENTS -> {
                            state.navigateToTopLevelDestination(TopLevelDestination.Trading)
                        }
                        WidgetType.CALENDAR_UPDATES -> {
                            // The calendar widget's title switches to the Discovery tab.
                            state.navigateToTopLevelDestination(TopLevelDestination.Discovery)
                        }
                        WidgetType.ORDERS -> {
                            // The orders widget's title switches to the Orders tab. Each widget
                            // title maps to exactly one top-level destination.
                            state.navigateToTopLevelDestination(TopLevelDestination.Orders)
                        }
                    }
                },

                 )
        }
    }
}
