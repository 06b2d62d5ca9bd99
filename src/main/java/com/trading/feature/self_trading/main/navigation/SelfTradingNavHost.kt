/*
 * Builds the self trading navigation as one NavHost whose start destination is a nested graph
 * keyed by SelfTradingRoute, which in turn opens at the home route. Every feature screen or
 * subgraph is registered inside that nested graph. The function turns each screen's callbacks into
 * one of two things: a call on the shared navController for destinations hosted here, or a call to
 * a lambda handed in by the caller for actions outside this host, such as switching to copy
 * trading or opening live chat. All registrations share one navController, so back actions and
 * cross-screen jumps act on a single back stack.
 */
package com.trading.feature.self_trading.main.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.navigation
import com.brilaria.common.model.profile.ProfileOptionId
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.core.domain.account.model.AccountVerificationProvider
import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import com.brilaria.core.util.pdf_viewer.navigateToPdfViewer
import com.brilaria.feature.auth.registration.complete_personal_data.navigation.completePersonalDataGraph
import com.brilaria.feature.orders.navigation.navigateToOrderDetails
import com.brilaria.feature.orders.navigation.ordersGraph
import com.brilaria.feature.orders.navigation.orderDetailsScreen
import com.brilaria.feature.profile.accounts.my_accounts.navigation.navigateToProfileSelfMyAccounts
import com.brilaria.feature.profile.accounts.my_accounts.navigation.profileSelfMyAccountsScreen
import com.brilaria.feature.profile.kyc.verification.navigation.kycVerificationGraph
import com.brilaria.feature.profile.kyc.verification.navigation.navigateToKycVerification
import com.brilaria.feature.profile.profile_screen.navigation.profileScreen
import com.brilaria.feature.profile.verification.status.navigation.verificationGraph
import com.brilaria.feature.self_trading.account_overview.navigation.accountOverviewScreen
import com.brilaria.feature.self_trading.account_overview.navigation.navigateToAccountOverview
import com.brilaria.feature.self_trading.discovery.navigation.discoveryGraph
import com.brilaria.feature.self_trading.home.navigation.HomeRoutePattern
import com.brilaria.feature.self_trading.home.navigation.homeGraph
import com.brilaria.feature.self_trading.home.widgets.navigation.addWidgetScreen
import com.brilaria.feature.self_trading.home.widgets.navigation.editWidgetsScreen
import com.brilaria.feature.self_trading.home.widgets.navigation.navigateToAddWidget
import com.brilaria.feature.self_trading.home.widgets.navigation.navigateToEditWidgets
import com.brilaria.feature.self_trading.instrument_card.navigation.instrumentCardGraph
import com.brilaria.feature.self_trading.instrument_card.navigation.navigateToInstrumentCardGraph
import com.brilaria.feature.self_trading.instrument_info.instrument_info.navigation.instrumentInfoScreen
import com.brilaria.feature.self_trading.instrument_info.instrument_info.navigation.navigateToInstrumentInfo
import com.brilaria.feature.self_trading.instrument_list.navigation.instrumentListGraph
import com.brilaria.feature.self_trading.trading_chart.navigation.navigateToFullScreenTradingChart
import com.brilaria.feature.webview.navigation.navigateToWebviewGraph
import okhttp3.ResponseBody

/**
 * Used only by the home graph's openTerms action, which opens this fixed document in the PDF
 * viewer.
 */
private const val PDF_PATH =
    "https://www.broker.example/en/wp-content/assets/documents/promotions/deposit-bonus/deposit-bonus-terms-en.pdf"

/**
 * Callbacks with empty defaults do nothing when omitted. For example, skipping navigateToLiveChat
 * leaves the live chat action in profile and the contact action in KYC inert. The five callbacks
 * without defaults must always be supplied.
 */
@Composable
fun SelfTradingNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    snackbarDelegate: ForexSnackbarDelegate,
    downloadPdf: (body: ResponseBody) -> Unit = {},
    onDocumentTypeClicked: (url: String) -> Unit = {},
    navigateToCopyTrading: () -> Unit = {},
    navigateToSelfTrading: () -> Unit = {},
    navigateToLiveChat: () -> Unit = {},
    onVerify: (state: AccountBannerVerificationState) -> Unit = {},
    onOpenNotificationDialog: () -> Unit = {},
    navigateToProfileItem: (id: ProfileOptionId) -> Unit = {},
    navigateToProofOfAddress: (provider: AccountVerificationProvider, kycStatus: VerificationStatusWrapper) -> Unit,
    navigateToUploadId: (verificationType: AccountVerificationProvider) -> Unit,
    completePersonalData: () -> Unit,
    onOpenTrading: () -> Unit,
    onWidgetTitleClick: (WidgetType) -> Unit,
) {
    // Starting at SelfTradingRoute enters the nested graph declared below, whose own start
    // destination decides the first visible screen.
    NavHost(
        navController = navController,
        startDestination = SelfTradingRoute,
        modifier = modifier
    ) {
        // Grouping all destinations under one nested route lets any of them be reached from any
        // other through the same navController.
        navigation<SelfTradingRoute>(startDestination = HomeRoutePattern) {
            // Widget editing, order, instrument, terms and web view actions stay inside this host.
            // Switching trading type goes out through the caller's navigateToCopyTrading. An order
            // opened from home always gets OrderType.OPEN_ORDER.
            homeGraph(
                changeTradingType = navigateToCopyTrading,
                openAccountOverview = { navController.navigateToAccountOverview() },
                verify = { verificationState: AccountBannerVerificationState ->
                    // Personal data verification has its own completion flow
                    when (verificationState) {
                        // If the state is PERSONAL_DATA_VERIFICATION, completePersonalData runs
                        // and onVerify is not called. Any other state is forwarded unchanged to
                        // onVerify, so onVerify never receives PERSONAL_DATA_VERIFICATION from the
                        // home banner.
                        AccountBannerVerificationState.PERSONAL_DATA_VERIFICATION ->  completePersonalData.invoke()
                        else -> onVerify.invoke(verificationState)
                    }
                },
                openInstrument = {
                    navController.navigateToInstrumentCardGraph(it)
                },
                openOrder = {
                    navController.navigateToOrderDetails(it, OrderType.OPEN_ORDER)
                },
                openTerms = {
                    navController.navigateToPdfViewer(PDF_PATH)
                },
                openWebView = {
                    navController.navigateToWebviewGraph(encodedUrl = it)
                },
                completePersonalData = completePersonalData,
                navigateToKyc = {
                    navController.navigateToKycVerification()
                },
                navigateToAddWidget = {
                    navController.navigateToAddWidget()
                },
                navigateToEditWidgets = {
                    navController.navigateToEditWidgets()
                },
                onWidgetTitleClick = onWidgetTitleClick
            )
            // Opening an instrument here uses the same navigateToInstrumentCardGraph call as home
            // and account overview, so all three land in the one instrument card graph registered
            // below.
            instrumentListGraph(
                navController = navController,
                onChangeTradingType = navigateToCopyTrading,
                onAccountOverview = { navController.navigateToAccountOverview() },
                onOpenInstrument = {
                    navController.navigateToInstrumentCardGraph(it)
                },
                completePersonalData = completePersonalData
            )
            // Receives the navController itself besides the lambdas, so any further destinations
            // it opens go on the shared back stack.
            discoveryGraph(
                navigateToAccountOverview = { navController.navigateToAccountOverview() },
                navigateToCopyTrading = navigateToCopyTrading,
                navController = navController,
                completePersonalData = completePersonalData
            )
            // The profile tab of self trading.
            profileScreen(
                onBack = navController::navigateUp,
                navController = navController,
                onTradingMethodSwitchNavigate = navigateToCopyTrading,
                onLiveChatOpen = navigateToLiveChat,
                isSelfTrading = true,
                navigateToProfileItem = navigateToProfileItem,
                navigateToProofOfAddress = navigateToProofOfAddress,
                navigateToUploadId = navigateToUploadId,
                downloadPdf = downloadPdf,
                onDocumentTypeClicked = onDocumentTypeClicked,
                onOpenNotificationDialog = onOpenNotificationDialog,
                openAccountOverview = { navController.navigateToAccountOverview() },
                completePersonalData = completePersonalData
            )
            // Reached from account overview's navigateToMyAccounts. Its navigateToMainActivity
            // action is wired to the caller's navigateToSelfTrading, not to a route in this host.
            profileSelfMyAccountsScreen(
                snackbarDelegate = snackbarDelegate,
                navigateToWebview = {
                    navController.navigateToWebviewGraph(encodedUrl = it)
                },
                navigateToMainActivity = navigateToSelfTrading,
                navController = navController,
                onBack = navController::navigateUp,
            )
            // onOpenTrading is passed straight through from the caller, so this host does not
            // decide where the trading action leads.
            ordersGraph(
                navController = navController,
                navigateToAccountOverview = { navController.navigateToAccountOverview() },
                navigateToCopyTrading = navigateToCopyTrading,
                completePersonalData = completePersonalData,
                onBack = navController::navigateUp,
                onOpenTrading = onOpenTrading
            )
            // Opened from home's openOrder. Only the name property of the value given to
            // navigateToInstrumentInfo is passed on, so instrument info is addressed by that
            // string alone.
            orderDetailsScreen(
                onBack = navController::navigateUp,
                navigateToFullScreenCharts = {
                    navController.navigateToFullScreenTradingChart(it)
                },
                navigateToInstrumentInfo = {
                    navController.navigateToInstrumentInfo(it.name)
                }
            )
            // Takes only a back action, so its only exit from here is navigateUp to whichever
            // screen opened it.
            instrumentInfoScreen(
                onBack = navController::navigateUp
            )
            // The back lambda calls navigateUp and drops its Boolean result. That matches the
            // navigateUp references other destinations pass.
            instrumentCardGraph(
                navController = navController,
                onBack = {
                    navController.navigateUp()
                }
            )
            // The contact action maps to the caller's navigateToLiveChat. The PDF download and
            // document type callbacks are the same ones the profile screen receives.
            kycVerificationGraph(
                onBack = navController::navigateUp,
                openContactUs = navigateToLiveChat,
                downloadPdf = downloadPdf,
                onDocumentTypeClicked = onDocumentTypeClicked,
                navController = navController
            )
            // Receives only the navController, so its internal steps and its exit are decided
            // inside that graph on the shared back stack.
            completePersonalDataGraph(
                navController = navController
            )
            // Like the personal data graph, it is wired only through the navController.
            verificationGraph(
                navController = navController
            )
            // Target of the account overview action from home, instrument list, discovery, profile
            // and orders. From here, My Accounts and web view are pushed onto this back stack, and
            // instruments open the shared instrument card graph.
            accountOverviewScreen(
                onBack = {
                    navController.navigateUp()
                },
                navigateToMyAccounts = {
                    navController.navigateToProfileSelfMyAccounts()
                },
                navigateToWebView = {
                    navController.navigateToWebviewGraph(encodedUrl = it)
                },
                onOpenInstrument = {
                    navController.navigateToInstrumentCardGraph(it)
                },
            )
            // Reachable from home and from edit widgets. When opened from edit widgets, going back
            // returns to that screen because the add screen sits on top of it.
            addWidgetScreen(
                onBack = {
                    navController.navigateUp()
                },
                navController = navController,
            )
            // Its add action pushes the add widget screen instead of replacing this one, so the
            // edit list stays on the back stack below it.
            editWidgetsScreen(
                onBack = {
                    navController.navigateUp()
                },
                navigateToAddWidget = {
                    navController.navigateToAddWidget()
                },
                navController = navController,
            )
        }
    }
}
