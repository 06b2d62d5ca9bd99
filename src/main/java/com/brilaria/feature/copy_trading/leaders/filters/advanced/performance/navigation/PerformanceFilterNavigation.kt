/*
 * Maps a fixed string route to the performance filter composable and adds a NavController helper
 * that navigates to it inside safeNavigate. The screen gets the FilterViewModel handed to the
 * graph builder, so it shares that instance with other screens given it.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced.performance.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel
import com.brilaria.feature.copy_trading.leaders.filters.advanced.performance.PerformanceFilterRoute

/**
 * Navigation and registration both use this string, so changing it here keeps them matched.
 */
const val performanceFilterRoute = "performance_filter_route"

fun NavController.navigateToPerformanceFilterScreen(
    navOptions: NavOptions? = null
) = safeNavigate {
    navigate(
        route = performanceFilterRoute,
        navOptions = navOptions
    )
}

fun NavGraphBuilder.performanceFilterScreen(
    navController: NavController,
    commonVm: FilterViewModel
) {
    composable(
        route = performanceFilterRoute
    ) {
        PerformanceFilterRoute(commonVm)
    }
}
