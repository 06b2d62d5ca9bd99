/*
 * Defines the home navigation graph and a helper for navigating to it. homeGraph registers a
 * nested graph whose start destination is the home screen, then hands all its navigation callbacks
 * to the private homeScreen. homeScreen gets a HomeViewModel from Hilt and passes its state and
 * actions to HomeScreen. Several callbacks are wrapped so a ViewModel logging call runs before the
 * navigation or deposit.
 */
package com.brilaria.feature.self_trading.home.navigation

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.feature.self_trading.home.screen.HomeScreen
import com.brilaria.feature.self_trading.home.screen.HomeViewModel

fun NavController.navigateToHomeGraph(navOptions: NavOptions? = null) {
    // Navigates to the graph route HomeRoutePattern, not to HomeRoute, so the nested graph opens
    // at its start destination.
    safeNavigate { navigate(HomeRoutePattern, navOptions) }
}

/**
 * navigateToAddWidget and navigateToEditWidgets default to empty lambdas, so a caller that omits
 * them gets widget actions that do nothing.
 */
fun NavGraphBuilder.homeGraph(
    changeTradingType: () -> Unit,
    openAccountOverview: () -> Unit,
    verify: (AccountBannerVerificationState) -> Unit,
    openInstrument: (String) -> Unit,
    openOrder: (String) -> Unit,
    openTerms: () -> Unit,
    openWebView: (String) -> Unit,
    completePersonalData: () -> Unit,
    navigateToKyc: () -> Unit,
    navigateToAddWidget: () -> Unit = {},
    navigateToEditWidgets: () -> Unit = {},
    onWidgetTitleClick: (WidgetType) -> Unit,
) {
    // The graph is keyed by the HomeRoutePattern type and starts at HomeRoute, so entering the
    // graph shows the home screen first.
    navigation<HomeRoutePattern>(startDestination = HomeRoute::class) {
        homeScreen(
            changeTradingType = changeTradingType,
            openAccountOverview = openAccountOverview,
            verify = verify,
            openInstrument = openInstrument,
            openTerms = openTerms,
            openWebView = openWebView,
            completePersonalData = completePersonalData,
            navigateToKyc = navigateToKyc,
            navigateToAddWidget = navigateToAddWidget,
            navigateToEditWidgets = navigateToEditWidgets,
            onWidgetTitleClick = onWidgetTitleClick,
            openOrder = openOrder,
        )
    }
}

/**
 * homeGraph is the only caller shown, and it passes every argument by name, so the different
 * parameter order here has no effect.
 */
private fun NavGraphBuilder.homeScreen(
    changeTradingType: () -> Unit,
    openAccountOverview: () -> Unit,
    verify: (AccountBannerVerificationState) -> Unit,
    openInstrument: (String) -> Unit,
    openTerms: () -> Unit,
    openWebView: (String) -> Unit,
    completePersonalData: () -> Unit,
    navigateToKyc: () -> Unit,
    navigateToAddWidget: () -> Unit = {},
    navigateToEditWidgets: () -> Unit = {},
    onWidgetTitleClick: (WidgetType) -> Unit,
    openOrder: (String) -> Unit
) {
    composable<HomeRoute> {
        // The ViewModel is obtained for this destination's back stack entry, so it is kept while
        // HomeRoute stays on the back stack.
        val viewModel = hiltViewModel<HomeViewModel>()
        val state = viewModel.uiState
        val actions = viewModel.uiActions

        // The account overview, instrument, header deposit, banner deposit and banner terms
        // callbacks log first and then act. Header and banner deposits both call viewModel.deposit
        // but log different events, so analytics can tell them apart.
        HomeScreen(
            uiState = state,
            uiActions = actions,
            changeTradingType = changeTradingType,
            openAccountOverview = {
                viewModel.logOpenActiveAccountOverview()
                openAccountOverview()
            },
            verify = verify,
            onWidgetTitleClick = onWidgetTitleClick,
            openInstrument = {
                viewModel.logInstrumentPressed()
                openInstrument(it)
            },
            hideErrorMessage = viewModel::hideErrorMessage,
            hideDepositBottomSheet = viewModel::hideDepositBottomSheet,
            hideDemoFundsLimitDialog = viewModel::hideDemoFundsLimitDialog,
            deposit = {
                viewModel.logPressAccountHeaderDeposit()
                viewModel.deposit()
            },
            openWebView = openWebView,
            completePersonalData = completePersonalData,
            showCreateDemoAccountBottomSheet = viewModel::showCreateDemoAccountBottomSheet,
            createDemoAccount = viewModel::createDemoAccount,
            onBannerDeposit = {
                viewModel.logBannerDepositPress()
                viewModel.deposit()
            },
            logScroll = viewModel::logHomeScreenScroll,
            onBannerTerms = {
                viewModel.logBannerTermsPress()
                openTerms()
            },
            navigateToKyc = navigateToKyc,
            navigateToAddWidget = navigateToAddWidget,
            navigateToEditWidgets = navigateToEditWidgets,
            openOrder = openOrder,
        )
    }
}
