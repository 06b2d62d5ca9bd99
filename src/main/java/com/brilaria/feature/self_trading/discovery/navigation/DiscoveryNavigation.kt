/*
 * Registers the discovery navigation graph, which is nested under DiscoveryNavigationRoutePattern
 * and starts at DiscoveryNavigationRoute. Also provides the entry point for navigating into it.
 * The discovery screen opens technical analysis details through the shared NavController, and that
 * details screen leaves by navigating up.
 */
package com.brilaria.feature.self_trading.discovery.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.navigation.navigateToTechnicalAnalysisDetailsScreen
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.navigation.technicalAnalysisDetailsScreen
import com.brilaria.feature.self_trading.discovery.components.DiscoveryRoute

/**
 * Targets the start screen's route rather than the graph pattern, and runs inside safeNavigate.
 */
fun NavController.navigateToDiscoveryGraph(navOptions: NavOptions? = null): Unit = safeNavigate {
    navigate(DiscoveryNavigationRoute, navOptions)
}

/**
 * navController has no default because nested destinations navigate through it. The other
 * callbacks default to doing nothing.
 */
fun NavGraphBuilder.discoveryGraph(
    navigateToAccountOverview: () -> Unit = {},
    navigateToCopyTrading: () -> Unit = {},
    navController: NavController,
    completePersonalData: () -> Unit = {}
) = navigation<DiscoveryNavigationRoutePattern>(startDestination = DiscoveryNavigationRoute) {
    composable<DiscoveryNavigationRoute> {
        DiscoveryRoute(
            navigateToAccountOverview = navigateToAccountOverview,
            navigateToCopyTrading = navigateToCopyTrading,
            navigateToNewDetails = {
                navController.navigateToTechnicalAnalysisDetailsScreen()
            },
            completePersonalData = completePersonalData
        )
    }
    // Back from details calls navigateUp, which returns to the discovery screen when the details
    // screen was opened from it.
    technicalAnalysisDetailsScreen {
        navController.navigateUp()
    }
}
