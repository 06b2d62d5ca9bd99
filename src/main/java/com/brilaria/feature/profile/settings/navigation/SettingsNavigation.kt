package com.brilaria.feature.profile.settings.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brilaria.feature.profile.settings.SettingsRoute
import com.brilaria.feature.profile.settings.chart_cache.navigation.navigateToChartCache

@Suppress("FunctionName")
internal fun NavGraphBuilder.settingsGraph(onBack: () -> Unit, navController: NavController) = composable(
    route = SettingsGraph.Route,
    arguments = SettingsGraph.Arguments,
) {
    // onBack runs the caller's onBack, while navigateToChartCache opens the chart cache screen
    // on this NavController.
    SettingsRoute(
        onBack = onBack,
        navigateToChartCache = { navController.navigateToChartCache() }
    )
}
