/*
 * Registers the copy-trading leaders navigation graph and gives NavController an extension to open
 * it. Navigating to LeadersRoutePattern enters the graph at LeadersRoute, whose screen gets
 * callbacks that navigate into the leader-overview and filter graphs nested in the same block.
 */
package com.brilaria.feature.copy_trading.leaders.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.copy_trading.leaders.navigation.LeadersRoute
import com.brilaria.feature.copy_trading.leaders.filters.navigation.filterGraph
import com.brilaria.feature.copy_trading.leaders.filters.navigation.navigateToFilterGraph
import com.brilaria.feature.copy_trading.leaders.leader_overview.navigation.leaderOverviewGraph
import com.brilaria.feature.copy_trading.leaders.leader_overview.navigation.navigateToLeaderOverviewGraph

fun NavController.navigateToLeadersGraph(navOptions: NavOptions? = null) {
    // The navigate call runs inside safeNavigate, so options such as back-stack popping apply only
    // if safeNavigate invokes the block.
    safeNavigate { navigate(route = LeadersRoutePattern, navOptions = navOptions) }
}

fun NavGraphBuilder.leadersGraph(
    navController: NavHostController,
    completePersonalData: () -> Unit = {},
    navigateToSelfTrading: () -> Unit = {},
) {
    // LeadersRoute is the start destination, so it is the first screen shown on entering this
    // graph.
    navigation<LeadersRoutePattern>(LeadersRoute::class) {

        composable<LeadersRoute> {
            // Fully qualified because the imported route object LeadersRoute has the same simple
            // name as this screen.
            com.brilaria.feature.copy_trading.leaders.LeadersRoute(
                navController = navController,
                navigateToLeaderOverview = navController::navigateToLeaderOverviewGraph,
                navigateToFilters = navController::navigateToFilterGraph,
                navigateToSelfTrading = navigateToSelfTrading,
                completePersonalData = completePersonalData
            )
        }
        // Registered inside this graph so the callbacks passed above have destinations to reach.
        leaderOverviewGraph(navController)
        filterGraph(navController)
    }
}
