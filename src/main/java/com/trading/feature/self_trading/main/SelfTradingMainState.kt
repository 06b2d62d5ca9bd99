/*
 * Holds the navigation state of the self-trading main screen: it wraps a NavHostController, maps
 * the current route to one of five top-level destinations, and switches between those destinations
 * with shared navigation options. The getters marked @Composable must be read during composition,
 * because currentBackStackEntryAsState subscribes to back-stack changes and recomposes its readers
 * after each navigation. rememberSelfTradingMainStateState keeps one instance per controller
 * across recompositions.
 */
package com.trading.feature.self_trading.main

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.brilaria.feature.orders.navigation.navigateToOrdersGraph
import com.brilaria.feature.profile.profile_screen.navigation.navigateToProfile
import com.brilaria.feature.self_trading.discovery.navigation.navigateToDiscoveryGraph
import com.brilaria.feature.self_trading.home.navigation.navigateToHomeGraph
import com.brilaria.feature.self_trading.instrument_list.navigation.navigateToInstrumentListGraph
import com.brilaria.feature.webview.navigation.navigateToWebviewGraph
import com.trading.feature.self_trading.main.navigation.TopLevelDestination

@Stable
class SelfTradingMainState(
    val navController: NavHostController,
) {
    val topLevelDestinations: List<TopLevelDestination> = listOf(
        TopLevelDestination.Home,
        TopLevelDestination.Trading,
        TopLevelDestination.Discovery,
        TopLevelDestination.Orders,
        TopLevelDestination.Profile,
    )

    val currentDestination: NavDestination?
        @Composable get() = navController.currentBackStackEntryAsState().value?.destination

    val secondaryLevelDestination: TopLevelDestination?
        @Composable get() = when (currentDestination?.route) {
            else -> null
        }

    // Routes are matched by substring, since they may carry arguments
    private val topLevelDestination: TopLevelDestination?
        @Composable get() {
            // Yields null when nothing is on the back stack yet or the destination has no route.
            val current = currentDestination?.route ?: return null
            val homeRouteName = "HomeRoute"
            val instrumentRouteName = "InstrumentListRoute"
            val ordersTopLevelRouteName = "OrdersNavigationRoute"
            val discoveryNavigationRoute = "DiscoveryNavigationRoute"
            val profileRouteName = "ProfileRoute"
            // The first matching branch wins, so order matters: a route string containing both
            // "HomeRoute" and "ProfileRoute" resolves to Home.
            return when {
                current.contains(homeRouteName) -> TopLevelDestination.Home
                current.contains(instrumentRouteName) -> TopLevelDestination.Trading
                current.contains(discoveryNavigationRoute) -> TopLevelDestination.Discovery
                current.contains(ordersTopLevelRouteName) -> TopLevelDestination.Orders
                current.contains(profileRouteName) -> TopLevelDestination.Profile
                else -> null
            }
        }

    val isSecondaryLevelDestination: Boolean
        @Composable get() = secondaryLevelDestination != null

    /**
     * True only while the current route contains one of the five route names checked above.
     */
    val isTopLevelDestination: Boolean
        @Composable get() = topLevelDestination != null

    fun navigateToTopLevelDestination(topLevelDestination: TopLevelDestination) {
        // One options object is shared by every tab switch, so all tabs get the same back-stack
        // behaviour.
        val topLevelNavOptions = navOptions {
            // Pop up to the start destination of the graph to
            // avoid building up a large stack of destinations
            // on the back stack as users select items
            popUpTo(navController.graph.findStartDestination().id) {
                // When inclusive is set from the destination's isInitial flag, the graph's start
                // destination is also popped rather than kept beneath the new tab.
                inclusive = topLevelDestination.isInitial
                // saveState keeps the popped entries' state, but restoreState is false, so
                // reselecting a tab opens it fresh rather than restoring that state;
                // launchSingleTop stops a reselected tab from stacking a duplicate copy on top of
                // itself.
                saveState = true
            }; launchSingleTop = true
            restoreState = false
        }

        // Any value not listed here falls into the else branch and causes no navigation.
        when (topLevelDestination) {
            TopLevelDestination.Home -> navController.navigateToHomeGraph(topLevelNavOptions)
            TopLevelDestination.Trading -> navController.navigateToInstrumentListGraph(topLevelNavOptions)
            TopLevelDestination.Discovery -> navController.navigateToDiscoveryGraph(topLevelNavOptions)
            TopLevelDestination.Orders -> navController.navigateToOrdersGraph(topLevelNavOptions)
            TopLevelDestination.Profile -> navController.navigateToProfile(topLevelNavOptions)
            else -> {}
        }
    }

    fun navigateToTrustpilotWebView(trustpilotUrl: String) {
        // Percent-encoding lets the whole URL travel as a single route argument, because
        // characters such as '/', '?' and '&' would otherwise split or end the route; for example
        // '/' becomes "%2F".
        val encodedUrl = Uri.encode(trustpilotUrl)
        navController.navigateToWebviewGraph(encodedUrl = encodedUrl)
    }
}

/**
 * Keyed on navController, so a new state object is built only when a different controller is
 * passed; by default a remembered controller is created here.
 */
@Composable
fun rememberSelfTradingMainStateState(navController: NavHostController = rememberNavController()): SelfTradingMainState =
    remember(navController) { SelfTradingMainState(navController) }
