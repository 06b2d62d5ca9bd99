/*
 * Defines the navigation entry for the risk filter screen; the riskFilterRoute string links the
 * navigate call to the composable destination, which shows RiskFilterRoute using the
 * FilterViewModel passed in by the caller.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced.risk.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel
import com.brilaria.feature.copy_trading.leaders.filters.advanced.risk.RiskFilterRoute

/**
 * Both the navigate call and the destination use this string, so changing it here keeps them
 * matched.
 */
const val riskFilterRoute = "risk_filter_route"

fun NavController.navigateToRiskFilterScreen(navOptions: NavOptions? = null) {
    safeNavigate {
        navigate(riskFilterRoute, navOptions)
    }
}

fun NavGraphBuilder.riskFilterScreen(
    navController: NavController,
    commonVm: FilterViewModel,
) {
    // The view model comes from the graph builder's caller, not from this destination.
    composable(route = riskFilterRoute) {
        RiskFilterRoute(
            commonVm = commonVm
        )
    }
}
