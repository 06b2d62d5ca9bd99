/*
 * Registers a nested copy rules navigation graph with two destinations, a rules list that starts
 * the graph and a rule details screen, plus NavController extensions that open them. The list
 * opens details by id through navigateToCopyRuleDetails, and the details screen reads that id back
 * from its route. Actions that leave the graph, such as web pages and reinvest, come from the
 * caller of copyRulesScreen and are passed through unchanged.
 */
package com.brilaria.feature.copy_trading.copy_rules.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.navigation
import androidx.navigation.toRoute
import androidx.navigation.compose.composable
import com.quararo.copy_trading.rule_edit_copy.advanced_screen.navigation.navigateToCopyRuleAdvanced
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.copy_trading.copy_rules.CopyRuleDetailsRoute
import com.brilaria.feature.copy_trading.copy_rules.navigation.CopyRulesRoute
import com.brilaria.feature.copy_trading.leaders.leader_overview.navigation.navigateToLeaderOverviewGraph

fun NavController.navigateToCopyRules(navOptions: NavOptions? = null) {
    safeNavigate { navigate(route = CopyRulesRoute, navOptions = navOptions) }
}

/**
 * The leaderId argument is stored as copyRuleId in the route, so the details screen treats it as
 * the rule id; for example, navigateToCopyRuleDetails(42) yields copyRuleId = 42.
 */
fun NavController.navigateToCopyRuleDetails(leaderId: Int) {
    safeNavigate {
        navigate(
            route = CopyRulesDetailsDestination(
                copyRuleId = leaderId
            )
        )
    }
}

fun NavGraphBuilder.copyRulesScreen(
    navigateToWebview: (url: String) -> Unit,
    navigateToSelfTrading: () -> Unit = {},
    navigateToReInvest: () -> Unit = {},
    completePersonalData: () -> Unit = {},
    navController: NavController,
) {
    // Routes requested as CopyRulesRoutePattern land on CopyRulesRoute, the graph's start
    // destination.
    navigation<CopyRulesRoutePattern>(
        startDestination = CopyRulesRoute::class
    ) {
        composable<CopyRulesRoute> {
            // Keying remember on navController keeps the same function reference across
            // recompositions, so the screen gets a stable callback until the controller changes.
            val navigateToCopyRuleDetails = remember(navController) {
                navController::navigateToCopyRuleDetails
            }
            // Fully qualified because the imported CopyRulesRoute names the route object, not this
            // screen composable.
            com.brilaria.feature.copy_trading.copy_rules.CopyRulesRoute(
                navigateToWebview = navigateToWebview,
                navigateToSelfTrading = navigateToSelfTrading,
                navigateToCopyRuleDetails = navigateToCopyRuleDetails,
                completePersonalData = completePersonalData
            )
        }
        composable<CopyRulesDetailsDestination> {
            // Decodes the back stack entry's arguments into the typed destination to recover the
            // id that navigateToCopyRuleDetails passed.
            val copyRulesDetailsDestination = it.toRoute<CopyRulesDetailsDestination>()
            val copyRuleId = copyRulesDetailsDestination.copyRuleId
            val navigateToCopyRuleAdvanced = remember(navController) {
                { navController.navigateToCopyRuleAdvanced() }
            }
            val navigateToLeaderOverviewGraph = remember(navController) {
                { leaderId: Int -> navController.navigateToLeaderOverviewGraph(leaderId) }
            }
            val navigateUp: () -> Unit = remember(navController) {
                { navController.navigateUp() }
            }
            CopyRuleDetailsRoute(
                copyRuleId = copyRuleId,
                navigateToCopyRuleAdvanced = navigateToCopyRuleAdvanced,
                navigateToWebview = navigateToWebview,
                navigateToReInvest = navigateToReInvest,
                navController = navController,
                navigateToLeaderOverview = navigateToLeaderOverviewGraph,
                onBack = navigateUp
            )
        }
    }
}
