/*
 * Builds the nested navigation graph for one instrument: the overview card plus calendar updates,
 * technical analysis details, order confirmation, order settings, full-screen chart, news feed and
 * web view destinations. The overview destination creates an InstrumentOverviewViewModel scoped to
 * its own back stack entry. The calendar, order confirmation and order settings destinations look
 * that entry up and request the same ViewModel from it, so they share one state: amount, order
 * conditions and chart data. Screens get navigation as lambdas, most of them wrapped in
 * safeNavigate. The overview entry must already be on the back stack before any of those three
 * destinations is composed.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_card.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute

import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewAddFavoriteEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewChangeAmountEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewConfirmBuyOrSellEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewFullscreenEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewRemoveFavoriteEvent
import com.brilaria.common.analytics.composition_local.LocalAnalyticsEventSender
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem
import com.brilaria.feature.self_trading.analytics_news.calendar_updates.screens.CalendarUpdatesForTodayScreen
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.navigation.navigateToTechnicalAnalysisDetailsScreen
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.navigation.technicalAnalysisDetailsScreen
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetConfiguration
import com.brilaria.feature.self_trading.instrument_card.news.NewsFeedFullScreenRoute
import com.brilaria.feature.self_trading.instrument_card.overview.InstrumentCardRoute
import com.brilaria.feature.self_trading.instrument_card.overview.InstrumentOrderConfirmationRoute
import com.brilaria.feature.self_trading.instrument_card.overview.InsufficientFundsHandler
import com.brilaria.feature.self_trading.instrument_card.overview.OrderRequestErrorHandler
import com.brilaria.feature.self_trading.instrument_card.overview.OrderSettingsRoute
import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeButtonType
import com.brilaria.feature.self_trading.instrument_card.overview.model.InstrumentOverviewTab
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewViewModel
import com.brilaria.feature.self_trading.trading_chart.navigation.fullScreenTradingChart
import com.brilaria.feature.self_trading.trading_chart.navigation.navigateToFullScreenTradingChart
import com.brilaria.feature.webview.navigation.navigateToWebviewGraph
import com.brilaria.feature.webview.navigation.webviewGraph

/**
 * Navigates straight to InstrumentCardDestination, the start destination of the nested graph,
 * carrying the instrument name that the overview passes to its ViewModel factory; the call runs
 * inside safeNavigate.
 */
fun NavController.navigateToInstrumentCardGraph(
    instrumentName: String,
    navOptions: NavOptions? = null,
) {
    safeNavigate { navigate(InstrumentCardDestination(instrumentName), navOptions) }
}

/**
 * Registers every destination of the instrument card flow inside one nested graph. Each
 * destination's back, open and return actions are wired here, so a screen only invokes lambdas.
 * Several destinations receive the caller's onBack unchanged.
 */
fun NavGraphBuilder.instrumentCardGraph(
    navController: NavController,
    onBack: () -> Unit,
) {
    // The graph's own route type is InstrumentsCardRoutePattern, while entering it by
    // InstrumentCardDestination lands on the overview screen.
    navigation<InstrumentsCardRoutePattern>(
        startDestination = InstrumentCardDestination::class,
    ) {
        instrumentCardScreen(
            // Create a new calendar updates graph entry on the back stack
            onOpenCalendarUpdates = { instrumentName ->
                navController.safeNavigate {
                    // The instrument name carried here is only used to create a ViewModel if the
                    // overview entry does not already hold one.
                    navController.navigate(CalendarUpdatesDestination(instrumentName))
                }
            },
            // Create a new technicalAnalysisDetails graph entry on the back stack
            onOpenTechnicalAnalysisDetails = { _, tcItem ->
                navController.navigateToTechnicalAnalysisDetailsScreen(tcItem.id)
            },
            // Create a new order confirmation graph entry on the back stack
            onOpenOrderConfirmation = { instrumentName, tradeType ->
                navController.safeNavigate {
                    // The trade type travels in the route so the confirmation destination can pass
                    // it to the two-argument factory.
                    navController.navigate(OrderConfirmationDestination(instrumentName, tradeType))
                }
            },
            onOpenFullScreenChart = { url ->
                navController.navigateToFullScreenTradingChart(url)
            },
            onOpenWebView = { url ->
                navController.navigateToWebviewGraph(encodedUrl = url)
            },
            onNavigateToNewsFeedFullScreen = { widgetConfig ->
                navController.navigateToNewsFeedFullScreen(
                    widgetConfig.token,
                    widgetConfig.instrumentName,
                    widgetConfig.instrumentTcWidgetsSymbol
                )
            },
            onBack = onBack,
        )

        // Technical analysis details uses the graph's onBack rather than popping through
        // navController.
        technicalAnalysisDetailsScreen(onBack)

        calendarUpdatesScreen(
            navController = navController,
            onBack = onBack
        )

        // Order confirmation can move forward to order settings, open the chart or a web view, or
        // pop everything above the overview.
        orderConfirmationScreen(
            navController = navController,
            onOpenOrderSettings = { instrumentName ->
                navController.safeNavigate {
                    navController.navigate(OrderSettingsDestination(instrumentName))
                }
            },
            onOpenFullScreenChart = { url ->
                navController.safeNavigate {
                    navController.navigateToFullScreenTradingChart(url)
                }
            },
            onOpenWebView = { url ->
                navController.navigateToWebviewGraph(encodedUrl = url)
            },
            onReturnToInstrument = {
                navController.safeNavigate {
                    // Both confirmation and settings use this to drop the whole order flow in one
                    // step.
                    navController.returnToInstrumentOverview()
                }
            },
        )

        orderSettingsScreen(
            navController = navController,
            onOpenWebView = { url ->
                navController.safeNavigate {
                    navController.navigateToWebviewGraph(encodedUrl = url)
                }
            },
            onReturnToInstrument = {
                navController.safeNavigate {
                    navController.returnToInstrumentOverview()
                }
            },
            onBack = onBack,
        )

        // The outer onBack is wrapped in a new lambda, which calls it with no extra work.
        fullScreenTradingChart(onBack = { onBack() })

        // The news feed destination gets only onBack; it shares no ViewModel with the overview.
        newsFeedFullScreenGraph(onBack)

        // Unlike the other destinations, leaving the web view pops a single entry through
        // navController instead of calling the outer onBack.
        webviewGraph { navController.popBackStack() }
    }
}

/** Navigate back up to the Instrument Overview */
private fun NavController.returnToInstrumentOverview() {
    // inclusive = false keeps the overview entry, and with it the shared ViewModel, while
    // saveState = false discards the popped entries' saved state. For example, a stack of
    // Overview, Confirmation, Settings becomes just Overview.
    popBackStack(InstrumentCardDestination::class, inclusive = false, saveState = false)
}

/**
 * Composes the overview card and turns its UI callbacks into ViewModel calls, analytics events and
 * the navigation lambdas supplied by the graph.
 */
private fun NavGraphBuilder.instrumentCardScreen(
    onOpenCalendarUpdates: (instrumentName: String) -> Unit,
    onOpenTechnicalAnalysisDetails: (instrumentName: String, tcItem: DiscoveryNewsListItem.TradingCentralItem) -> Unit,
    onOpenOrderConfirmation: (instrumentName: String, tradeType: TradeButtonType) -> Unit,
    onOpenFullScreenChart: (url: String) -> Unit,
    onOpenWebView: (url: String) -> Unit,
    onNavigateToNewsFeedFullScreen: (InstrumentWidgetConfiguration) -> Unit,
    onBack: () -> Unit,
) {
    composable<InstrumentCardDestination> { backStackEntry ->
        val route = backStackEntry.toRoute<InstrumentCardDestination>()
        // Scoped to this back stack entry, so the ViewModel lives as long as the overview stays on
        // the stack, and the child destinations can reach it from here.
        val instrumentOverviewViewModel =
            hiltViewModel<InstrumentOverviewViewModel, InstrumentOverviewViewModel.Factory>(
                backStackEntry,
                creationCallback = { factory -> factory.create(route.instrumentName) },
            )

        // uiState is a delegated State, so lambdas below read its current value when they run, not
        // the value from the composition that created them.
        val uiState by instrumentOverviewViewModel.uiState.collectAsStateWithLifecycle()

        val eventSender = LocalAnalyticsEventSender.current

        // Shows order request failures from uiState and clears the result through the ViewModel
        // once handled.
        OrderRequestErrorHandler(
            requestOrderResult = uiState.requestOrderResult,
            onClearResult = instrumentOverviewViewModel::clearOrderResult,
        )

        // The same handler is composed on the overview, confirmation and settings destinations,
        // each fed by the shared ViewModel's uiActions and deposit loading flag.
        InsufficientFundsHandler(
            currentAccountId = uiState.currentAccountId,
            uiActions = instrumentOverviewViewModel.uiActions,
            isDepositLoading = uiState.isDepositLoading,
            onOpenWebView = onOpenWebView,
            onDeposit = { instrumentOverviewViewModel.initiateDeposit() },
        )

        InstrumentCardRoute(
            vm = instrumentOverviewViewModel,
            instrumentName = route.instrumentName,
            onOpenOrderConfirmation = { tradeType ->
                // Only trigger saveChartData when going into a trade flow from the overview tab
                if (uiState.currentOverviewTab == InstrumentOverviewTab.OVERVIEW) {
                    // Navigation is handed to saveChartData as its callback instead of being
                    // called directly, so leaving the overview goes through the chart save.
                    instrumentOverviewViewModel.saveChartData {
                        // The name comes from the loaded instrument, not the route; when no
                        // instrument is loaded an empty string is passed.
                        onOpenOrderConfirmation(uiState.instrument?.name.orEmpty(), tradeType)
                    }
                } else {
                    onOpenOrderConfirmation(
                        uiState.instrument?.name.orEmpty(),
                        tradeType,
                    )
                }
            },
            onOpenCalendarUpdates = onOpenCalendarUpdates,
            onOpenTechnicalAnalysisDetails = onOpenTechnicalAnalysisDetails,
            onRequestOrder = { tradeType ->
                instrumentOverviewViewModel.initiateOrderExecution(tradeType)
            },
            onOpenFullScreenChart = { chartUrl ->
                instrumentOverviewViewModel.saveChartData {
                    // The fullscreen event is logged right after saveChartData is called, without
                    // waiting for the callback.
                    onOpenFullScreenChart(chartUrl)
                }
                eventSender.log(InstrumentOverviewFullscreenEvent())
            },
            onToggleFollowInstrument = {
                instrumentOverviewViewModel.onToggleSubscribe()
                uiState.instrument?.let { instrument ->
                    if (instrument.subscribed) {
                        // The event is chosen from instrument.subscribed as read here, right after
                        // the toggle call: true logs removal and false logs addition, so the value
                        // is treated as the state before the toggle. If no instrument is loaded,
                        // nothing is logged.
                        eventSender.log(InstrumentOverviewRemoveFavoriteEvent())
                    } else {
                        eventSender.log(InstrumentOverviewAddFavoriteEvent())
                    }
                }
            },
            onNavigateToNewsFeedFullScreen = onNavigateToNewsFeedFullScreen,
            onBack = onBack,
        )
    }
}

/**
 * Shows today's calendar updates, taken from the overview's shared ViewModel state rather than
 * loaded by a ViewModel of its own.
 */
private fun NavGraphBuilder.calendarUpdatesScreen(
    navController: NavController,
    onBack: () -> Unit
) {
    composable<CalendarUpdatesDestination> { backStackEntry ->
        val route = backStackEntry.toRoute<CalendarUpdatesDestination>()
        // Keyed on backStackEntry so the parent lookup runs once per entry. getBackStackEntry
        // throws if no InstrumentCardDestination is on the back stack.
        val instrumentParentEntry = remember(backStackEntry) {
            navController.getBackStackEntry<InstrumentCardDestination>()
        }
        // Requested from the parent entry, so this returns the overview's existing instance. The
        // creationCallback runs only when that entry holds no instance yet; otherwise its
        // arguments are not used.
        val instrumentOverviewViewModel =
            hiltViewModel<InstrumentOverviewViewModel, InstrumentOverviewViewModel.Factory>(
                instrumentParentEntry,
                creationCallback = { factory -> factory.create(route.instrumentName) }
            )

        // Reads the calendar items straight from the shared state's calendarState.
        val instrumentState = instrumentOverviewViewModel.uiState.collectAsState()
        CalendarUpdatesForTodayScreen(
            list = instrumentState.value.calendarState.calendarUpdatesItems,
            onBack = onBack
        )
    }
}

/** Order Confirmation: place order, review amount, navigate to Order Settings */
private fun NavGraphBuilder.orderConfirmationScreen(
    navController: NavController,
    onOpenOrderSettings: (instrumentName: String) -> Unit,
    onOpenFullScreenChart: (url: String) -> Unit,
    onOpenWebView: (url: String) -> Unit,
    onReturnToInstrument: () -> Unit,
) {
    // Composes the order review step against the overview's ViewModel, so the amount and progress
    // set here are visible when returning to the overview.
    composable<OrderConfirmationDestination> { backStackEntry ->
        val route = backStackEntry.toRoute<OrderConfirmationDestination>()
        // The parent entry to get the parent ViewModel scoped to the parent destination
        val instrumentParentEntry = remember(backStackEntry) {
            navController.getBackStackEntry<InstrumentCardDestination>()
        }
        // Uses the factory overload that also takes the trade type from the route, which applies
        // only if a new instance has to be created.
        val instrumentOverviewViewModel =
            hiltViewModel<InstrumentOverviewViewModel, InstrumentOverviewViewModel.Factory>(
                instrumentParentEntry,
                creationCallback = { factory ->
                    factory.create(route.instrumentName, route.tradeType)
                },
            )

        // Read inside the callbacks below at the moment they run.
        val uiState by instrumentOverviewViewModel.uiState.collectAsStateWithLifecycle()

        val eventSender = LocalAnalyticsEventSender.current

        // The deposit flow is available on this step too, so an insufficient funds action can be
        // handled without leaving the confirmation.
        InsufficientFundsHandler(
            currentAccountId = uiState.currentAccountId,
            uiActions = instrumentOverviewViewModel.uiActions,
            isDepositLoading = uiState.isDepositLoading,
            onOpenWebView = onOpenWebView,
            onDeposit = { instrumentOverviewViewModel.initiateDeposit() },
        )

        // Amount edits and step changes go straight to the shared ViewModel; only step changes log
        // an analytics event.
        InstrumentOrderConfirmationRoute(
            vm = instrumentOverviewViewModel,
            onAmountChange = instrumentOverviewViewModel::setAmountText,
            onStepChange = { newProgress ->
                instrumentOverviewViewModel.setProgress(newProgress)
                eventSender.log(InstrumentOverviewChangeAmountEvent())
            },
            onRequestOrder = {
                instrumentOverviewViewModel.confirmOrder()
                eventSender.log(InstrumentOverviewConfirmBuyOrSellEvent())
            },
            onOpenSettings = {
                instrumentOverviewViewModel.saveChartData {
                    // Navigation to settings waits on saveChartData, as it does on the overview,
                    // and again falls back to an empty name when no instrument is loaded.
                    onOpenOrderSettings(uiState.instrument?.name.orEmpty())
                }
            },
            onOpenFullScreenChart = { chartUrl ->
                instrumentOverviewViewModel.saveChartData {
                    // The fullscreen event is logged immediately, independent of when the chart
                    // callback runs.
                    onOpenFullScreenChart(chartUrl)
                }
                eventSender.log(InstrumentOverviewFullscreenEvent())
            },
            onReturnToInstrument = onReturnToInstrument,
        )
    }
}

/** Order Settings: change amount, order price, stop loss, take profit, confirm or back */
private fun NavGraphBuilder.orderSettingsScreen(
    navController: NavController,
    onOpenWebView: (url: String) -> Unit,
    onReturnToInstrument: () -> Unit,
    onBack: () -> Unit,
) {
    // Edits the order and its conditions on the shared ViewModel. Every way out, whether system
    // back, the back button or the return to the instrument, first resets all order conditions.
    composable<OrderSettingsDestination> { backStackEntry ->
        val route = backStackEntry.toRoute<OrderSettingsDestination>()
        // Same keyed lookup as the other child destinations; it also throws when the overview
        // entry is missing.
        val parentEntry = remember(backStackEntry) {
            navController.getBackStackEntry<InstrumentCardDestination>()
        }
        // Uses the single-argument factory, so no trade type is supplied if this has to create the
        // instance.
        val instrumentOverviewViewModel =
            hiltViewModel<InstrumentOverviewViewModel, InstrumentOverviewViewModel.Factory>(
                parentEntry,
                creationCallback = { factory -> factory.create(route.instrumentName) },
            )

        val uiState by instrumentOverviewViewModel.uiState.collectAsStateWithLifecycle()

        val eventSender = LocalAnalyticsEventSender.current

        // Intercepts system back so the conditions are reset before leaving; without it, system
        // back would keep the edited stop loss and take profit values in the shared state.
        BackHandler {
            instrumentOverviewViewModel.resetAllOrderConditions()
            onBack()
        }

        InsufficientFundsHandler(
            currentAccountId = uiState.currentAccountId,
            uiActions = instrumentOverviewViewModel.uiActions,
            isDepositLoading = uiState.isDepositLoading,
            onOpenWebView = onOpenWebView,
            onDeposit = { instrumentOverviewViewModel.initiateDeposit() },
        )

        // Condition edits take a condition plus a direction flag for plus or minus steps; only
        // amount step changes log an analytics event.
        OrderSettingsRoute(
            vm = instrumentOverviewViewModel,
            onAmountChange = instrumentOverviewViewModel::setAmountText,
            onStepChange = { newProgress ->
                instrumentOverviewViewModel.setProgress(newProgress)
                eventSender.log(InstrumentOverviewChangeAmountEvent())
            },
            onConditionAmountChange = instrumentOverviewViewModel::setConditionAmountText,
            onConditionStepChange = { condition, isPlus ->
                instrumentOverviewViewModel.setConditionProgress(condition, isPlus)
            },
            onRequestOrder = {
                instrumentOverviewViewModel.confirmOrder()
                eventSender.log(InstrumentOverviewConfirmBuyOrSellEvent())
            },
            onBack = {
                instrumentOverviewViewModel.resetAllOrderConditions()
                onBack()
            },
            onReturnToInstrument = {
                instrumentOverviewViewModel.resetAllOrderConditions()
                onReturnToInstrument()
            },
        )
    }
}

/**
 * All three values may be null and are stored in the route unchanged.
 */
private fun NavController.navigateToNewsFeedFullScreen(
    token: String?,
    instrumentName: String?,
    tcWidgetSymbol: String?,
) {
    safeNavigate {
        navigate(NewsFeedFullScreenDestination(token, instrumentName, tcWidgetSymbol))
    }
}

private fun NavGraphBuilder.newsFeedFullScreenGraph(
    onBack: () -> Unit,
) {
    // Rebuilds the widget configuration from the route fields in the order token, instrument name,
    // widget symbol, matching how they were read from the configuration when navigating here.
    composable<NewsFeedFullScreenDestination> { backStackEntry ->
        val route = backStackEntry.toRoute<NewsFeedFullScreenDestination>()
        NewsFeedFullScreenRoute(
            widgetConfig = InstrumentWidgetConfiguration(
                route.token,
                route.instrumentName,
                route.tcWidgetSymbol,
            ),
            onBack = onBack,
        )
    }
}
