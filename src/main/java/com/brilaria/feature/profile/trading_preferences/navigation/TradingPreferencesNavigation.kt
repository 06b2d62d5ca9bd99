/*
 * Registers the trading preferences screen in the navigation graph and offers a NavController
 * extension to open it. Both functions use the same route string, with the screen's enter and exit
 * transitions. The caller supplies the back action, which is passed through to
 * TradingPreferencesRoute.
 */
package com.brilaria.feature.profile.trading_preferences.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.profile.trading_preferences.TradingPreferencesRoute

/**
 * The navigate call and the composable registration both use this string, so they match only while
 * both refer to this constant.
 */
const val tradingPreferencesRoute = "trading_preferences_route"

fun NavController.navigateToTradingPreferences(navOptions: NavOptions? = null) {
    // The navigate call is wrapped in safeNavigate instead of being called directly.
    safeNavigate {
        navigate(tradingPreferencesRoute, navOptions)
    }
}

fun NavGraphBuilder.tradingPreferencesScreen(onBack: () -> Unit) {
    composable(
        route = tradingPreferencesRoute,
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition(),
    ) {
        TradingPreferencesRoute(onBack = onBack)
    }
}
