/*
 * Registers the advanced copy-rule screen under a single route string, and adds a NavController
 * extension that navigates there inside safeNavigate.
 */
package com.quararo.copy_trading.rule_edit_copy.advanced_screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.quararo.copy_trading.rule_edit_copy.advanced_screen.CopyRuleAdvancedRoute
import com.brilaria.common.navigation.safeNavigate

/**
 * Used by both the navigate call and the composable registration, so the two always agree.
 */
const val copyRuleAdvancedNavigationRoute = "copy_rule_advanced"

fun NavController.navigateToCopyRuleAdvanced(navOptions: NavOptions? = null) {
    safeNavigate {
        navigate(route = copyRuleAdvancedNavigationRoute, navOptions = navOptions)
    }
}

fun NavGraphBuilder.copyRuleAdvancedScreen(
    navController: NavController,
) {
    composable(
        route = copyRuleAdvancedNavigationRoute,
    ) {
        // navigateUp is handed over as the back callback, along with the controller itself.
        CopyRuleAdvancedRoute(navController::navigateUp, navController)
    }
}
