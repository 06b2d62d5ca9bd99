package com.brilaria.feature.profile.settings.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brilaria.feature.profile.settings.SettingsRoute

@Suppress("FunctionName")
internal fun NavGraphBuilder.settingsGraph(onBack: () -> Unit, navController: NavController) = composable(
    route = SettingsGraph.Route,
    arguments = SettingsGraph.Arguments,
) {
    // toBack runs the caller's onBack, while toNavigateUp pops this NavController's own back
    // stack.
    SettingsRoute(
        toBack = onBack,
        toNavigateUp = { navController.navigateUp() }
    )
}
