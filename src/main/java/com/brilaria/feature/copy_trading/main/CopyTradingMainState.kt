/*
 * Holds the copy-trading screen's navigation controller, works out which of three top-level tabs
 * the current route belongs to, and moves between tabs or opens a web view. The getters are
 * composable and read the back stack as state, so callers recompose whenever the route changes.
 * The navigation methods are plain functions, meant for event handlers.
 */
package com.brilaria.feature.copy_trading.main

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.navigation.compose.currentBackStackEntryAsState

import com.brilaria.feature.copy_trading.copy_rules.navigation.navigateToCopyRules
import com.brilaria.feature.copy_trading.leaders.navigation.navigateToLeadersGraph
import com.brilaria.feature.copy_trading.main.navigation.TopLevelDestination
import com.brilaria.feature.profile.profile_screen.navigation.navigateToProfile
import com.brilaria.feature.webview.navigation.navigateToWebviewGraph

class CopyTradingMainState(val navController: NavHostController) {

    val topLevelDestinations: List<TopLevelDestination> = listOf(
        TopLevelDestination.Leaders,
        TopLevelDestination.CopyRules,
        TopLevelDestination.Profile,
    )

    val currentDestination: NavDestination?
        @Composable get() = navController.currentBackStackEntryAsState().value?.destination

    private val topLevelDestination: TopLevelDestination?
        @Composable get() {
            // A missing destination or route becomes an empty string, which matches no branch, so
            // the result is null.
            val current = currentDestination?.route.orEmpty()

            return when {
                // Matching is by substring, so any route that contains "LeadersRoute" anywhere
                // counts as the Leaders tab. Branches are tried in order, so the first name found
                // wins.
                current.contains("LeadersRoute") -> TopLevelDestination.Leaders
                current.contains("CopyRulesRoute") -> TopLevelDestination.CopyRules
                current.contains("ProfileRoute") -> TopLevelDestination.Profile
                else -> null
            }
        }

    val isTopLevelDestination: Boolean
        @Composable get() = topLevelDestination != null

    fun navigateToTopLevelDestination(topLevelDestination: TopLevelDestination) {
        val topLevelNavOptions = navOptions {
            // Popping back to the graph's start destination stops tabs from piling up on the back
            // stack, and saveState keeps the popped screens' state. Inclusive also removes the
            // start destination when the target tab's isInitial is true.
            popUpTo(navController.graph.findStartDestination().id) {
                inclusive = topLevelDestination.isInitial
                saveState = true
            }
            // launchSingleTop stops a second copy of a tab being pushed when that tab is already
            // on top.
            launchSingleTop = true
            // With restoreState false, the tab opens fresh instead of returning to the state
            // saveState stored.
            restoreState = false
        }

        when (topLevelDestination) {
            TopLevelDestination.Leaders -> navController.navigateToLeadersGraph(topLevelNavOptions)
            TopLevelDestination.CopyRules -> navController.navigateToCopyRules(topLevelNavOptions)
            TopLevelDestination.Profile -> navController.navigateToProfile(topLevelNavOptions)
        }

    }

    fun navigateToTrustpilotWebView(trustpilotUrl: String) {
        // Percent-encoding lets characters such as slashes pass through as a single route
        // argument.
        val encodedTrustpilotUrl = Uri.encode(trustpilotUrl)
        navController.navigateToWebviewGraph(encodedUrl = encodedTrustpilotUrl)
    }
}
