/*
 * Registers the chart cache screen with Jetpack Navigation, sharing one route string between the
 * NavController call that opens it and the graph entry that renders ChartCacheRoute.
 */
package com.brilaria.feature.profile.settings.chart_cache.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.profile.settings.chart_cache.ChartCacheRoute

/**
 * Both navigate and composable must use this exact string, or the route matches no destination.
 */
val chartCacheRoute = "chart_cache_route"

fun NavController.navigateToChartCache(navOptions: NavOptions? = null) {
    safeNavigate { navigate(chartCacheRoute, navOptions) }
}

fun NavGraphBuilder.chartCacheScreen(onBack: () -> Unit) {
    // onBack goes unchanged to ChartCacheRoute.
    composable(route = chartCacheRoute) { ChartCacheRoute(onBack) }
}
