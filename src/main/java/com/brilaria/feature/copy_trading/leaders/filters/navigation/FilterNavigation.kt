/*
 * Registers the nested filter navigation graph and gives other screens a way to open it with a
 * search query.
 */
package com.brilaria.feature.copy_trading.leaders.filters.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.navigation
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.copy_trading.leaders.filters.advanced.navigation.advancedFilterScreen
import com.brilaria.feature.copy_trading.leaders.filters.advanced.navigation.AdvancedFilterRoute

/**
 * This navigates to AdvancedFilterRoute itself rather than to the graph route, and passes the
 * query along with it.
 */
fun NavController.navigateToFilterGraph(query: String, navOptions: NavOptions? = null) =
    safeNavigate { navigate(AdvancedFilterRoute(query), navOptions) }

fun NavGraphBuilder.filterGraph(
    navController: NavController,
) {
    // The graph is keyed by FilterNavigationRoutePattern and opens on the advanced filter screen.
    navigation<FilterNavigationRoutePattern>(
        startDestination = AdvancedFilterRoute::class,
    ) {
        advancedFilterScreen(navController)
    }
}
