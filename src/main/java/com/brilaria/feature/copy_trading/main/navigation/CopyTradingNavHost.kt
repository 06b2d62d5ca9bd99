/*
 * Sets up the copy-trading navigation host. It has one nested graph under CopyTradingRoutePattern,
 * which opens on the leaders destination and also registers the rules, profile, re-invest,
 * account-copy, advanced-rule, webview, personal-data and verification destinations. Movement
 * inside the graph uses the shared navController. Actions that leave the graph go through the
 * callbacks the caller passes in, which are forwarded unchanged. The graph-building lambda is
 * remembered and keyed on those inputs, so the host gets a new graph definition only when one of
 * them changes.
 */
package com.brilaria.feature.copy_trading.main.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.navigation

import com.quararo.copy_trading.rule_edit_copy.advanced_screen.navigation.copyRuleAdvancedScreen
import com.brilaria.common.model.profile.ProfileOptionId
import com.brilaria.common.navigation.CopyTradingRoutePattern
import com.brilaria.core.domain.account.model.AccountVerificationProvider
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import com.brilaria.feature.auth.registration.complete_personal_data.navigation.completePersonalDataGraph
import com.brilaria.feature.copy_trading.copy_rules.navigation.copyRulesScreen
import com.brilaria.feature.copy_trading.copy_rules.re_Invest.navigation.navigateToReInvest
import com.brilaria.feature.copy_trading.copy_rules.re_Invest.navigation.reInvestScreen
import com.brilaria.feature.copy_trading.leaders.navigation.LeadersRoutePattern
import com.brilaria.feature.copy_trading.leaders.navigation.leadersGraph
import com.brilaria.feature.profile.accounts.copy_my_accounts.navigation.profileCopyMyAccountsScreen
import com.brilaria.feature.profile.profile_screen.navigation.profileScreen
import com.brilaria.feature.profile.verification.status.navigation.verificationGraph
import com.brilaria.feature.webview.navigation.navigateToWebviewGraph
import com.brilaria.feature.webview.navigation.webviewGraph

import okhttp3.ResponseBody

/**
 * The caller must pass isSelfTrading, the two verification callbacks, onOpenNotificationDialog and
 * completePersonalData, because these have no defaults.
 */
@Composable
fun CopyTradingNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    navigateToSelfTrading: () -> Unit = {},
    onLiveChatOpen: () -> Unit = {},
    onLogout: () -> Unit = {},
    isSelfTrading: Boolean,
    navigateToProfileItem: (ProfileOptionId) -> Unit = {},
    navigateToProofOfAddress: (provider: AccountVerificationProvider, status: VerificationStatusWrapper) -> Unit,
    navigateToUploadId: (provider: AccountVerificationProvider) -> Unit,
    downloadPdf: (ResponseBody) -> Unit = {},
    onDocumentTypeClicked: (String) -> Unit = {},
    onOpenNotificationDialog: () -> Unit,
    completePersonalData:()->Unit,
) {
    // remember compares each key with equals, so it returns a new builder only when a key changes.
    // A caller that creates fresh lambda instances on every recomposition will therefore rebuild
    // the graph definition each time.
    val builder: NavGraphBuilder.() -> Unit = remember(
        navController,
        navigateToSelfTrading,
        onLiveChatOpen,
        isSelfTrading,
        navigateToProfileItem,
        navigateToProofOfAddress,
        navigateToUploadId,
        downloadPdf,
        onDocumentTypeClicked,
        onOpenNotificationDialog,
        completePersonalData,
    ) {
        {
            // The type-safe route class identifies this nested graph. Navigating to
            // CopyTradingRoutePattern enters it at LeadersRoutePattern.
            navigation<CopyTradingRoutePattern>(
                startDestination = LeadersRoutePattern::class
            ) {
                // completePersonalData and navigateToSelfTrading are also given to the copy rules
                // and profile destinations, so every one of these screens shares the same
                // handlers.
                leadersGraph(navController = navController, completePersonalData = completePersonalData, navigateToSelfTrading = navigateToSelfTrading)
                // The screen supplies the URL string, and it is passed as encodedUrl without
                // change. The re-invest route is the reInvestScreen registered below, reached
                // through the same navController.
                copyRulesScreen(
                    navigateToWebview = { navController.navigateToWebviewGraph(encodedUrl = it) },
                    navigateToSelfTrading = navigateToSelfTrading,
                    navigateToReInvest = navController::navigateToReInvest,
                    completePersonalData = completePersonalData,
                    navController = navController,
                )
                // The profile screen gets back handling through navigateUp on the shared
                // controller. Every other profile action is handed to the caller, and
                // isSelfTrading is passed through as given.
                profileScreen(
                    onBack = navController::navigateUp,
                    navController = navController,
                    onTradingMethodSwitchNavigate = navigateToSelfTrading,
                    onLiveChatOpen = onLiveChatOpen,
                    isSelfTrading = isSelfTrading,
                    navigateToProfileItem = navigateToProfileItem,
                    navigateToProofOfAddress = navigateToProofOfAddress,
                    navigateToUploadId = navigateToUploadId,
                    downloadPdf = downloadPdf,
                    onDocumentTypeClicked = onDocumentTypeClicked,
                    onOpenNotificationDialog = onOpenNotificationDialog,
                    completePersonalData = completePersonalData,
                )
                // This is the target of the navigateToReInvest reference given to copyRulesScreen
                // above.
                reInvestScreen(
                    onBack = navController::navigateUp,
                    navController = navController,
                )
                // This uses the same webview lambda as the copy rules screen, so both open the
                // webview graph registered next.
                profileCopyMyAccountsScreen(
                    navigateToWebview = { navController.navigateToWebviewGraph(encodedUrl = it) },
                    onBack = navController::navigateUp,
                )
                copyRuleAdvancedScreen(
                    navController = navController,
                )
                // Going back from the webview pops the top back-stack entry instead of using
                // navigateUp.
                webviewGraph(
                    onNavigateBack = { navController.popBackStack() },
                )
                // The personal-data and verification graphs take only the controller and handle
                // their own navigation through it.
                completePersonalDataGraph(
                    navController = navController,
                )
                verificationGraph(
                    navController = navController,
                )
            }
        }
    }

    // The host's start destination is the nested graph's route, so the first screen shown is the
    // leaders destination.
    NavHost(
        navController = navController,
        startDestination = CopyTradingRoutePattern::class,
        modifier = modifier,
        builder = builder
    )
}
