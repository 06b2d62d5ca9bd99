/*
 * Adds the advanced filter destination to the graph, along with a helper that navigates there with
 * the current search query. The destination builds FilterViewModel in the leaders graph entry's
 * store, seeding it with the route's query. Leaving the screen pops back to the leaders route
 * rather than stepping back one entry.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced.navigation

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel
import com.brilaria.feature.copy_trading.leaders.filters.advanced.AdvancedFilterRoute
import com.brilaria.feature.copy_trading.leaders.navigation.LeadersRoute
import com.brilaria.feature.copy_trading.leaders.navigation.LeadersRoutePattern

fun NavController.navigateToAdvancedFilterScreen(query: String, navOptions: NavOptions? = null) {
    safeNavigate {
        // safeNavigate wraps the call; the query travels inside the type-safe route.
        this.navigate(AdvancedFilterRoute(query), navOptions)
    }
}

fun NavGraphBuilder.advancedFilterScreen(navController: NavController) {
    composable<AdvancedFilterRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<AdvancedFilterRoute>()
        // The filter view model is scoped to the leaders graph entry so it is shared with the parent screen
        val parentEntry = remember(backStackEntry) {
            // getBackStackEntry throws IllegalArgumentException when no LeadersRoutePattern entry
            // is on the back stack, so the screen must be opened from within that graph.
            navController.getBackStackEntry(LeadersRoutePattern::class)
        }
        val filterViewModel = hiltViewModel<FilterViewModel, FilterViewModel.Factory>(
            parentEntry
        ) { factory ->
            factory.create(route.query)
        }

        AdvancedFilterRoute(
            commonVm = filterViewModel,
            navigateToLeaders = {
                navController.popBackStack(LeadersRoute::class, inclusive = false)
            }
        )
    }
}
