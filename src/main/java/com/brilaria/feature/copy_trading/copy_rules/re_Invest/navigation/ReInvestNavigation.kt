/*
 * Registers the re-invest screen in the navigation graph and adds an extension that navigates to
 * it through safeNavigate. When the destination is composed, it fetches the leaders list view
 * model and the copy-rule sheet view model from earlier back-stack entries. It then hands them,
 * with the back callback and controller, to ReInvestRoute, and sends a leader selection on to the
 * leader overview graph.
 */
package com.brilaria.feature.copy_trading.copy_rules.re_Invest.navigation

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.quararo.copy_trading.rule_edit_copy.CopyRuleSheetViewModel
import com.brilaria.common.navigation.CopyTradingRoutePattern
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.copy_trading.copy_rules.re_Invest.ReInvestRoute
import com.brilaria.feature.copy_trading.leaders.LeadersBaseListViewModel
import com.brilaria.feature.copy_trading.leaders.leader_overview.navigation.navigateToLeaderOverviewGraph
import com.brilaria.feature.copy_trading.leaders.navigation.LeadersRoute

fun NavController.navigateToReInvest(navOptions: NavOptions? = null) = safeNavigate {
    navigate(ReInvestNavigationRoute, navOptions)
}

fun NavGraphBuilder.reInvestScreen(
    onBack: () -> Unit,
    navController: NavController
) {

    composable<ReInvestNavigationRoute>(
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition(),
    ) {

        // Both view models are scoped to their parent graph entries so their state is shared
        val leadersViewModel: LeadersBaseListViewModel =
            hiltViewModel(navController.getBackStackEntry(LeadersRoute))
        // getBackStackEntry throws when its route is not on the back stack, so this screen must be
        // opened while both the LeadersRoute and CopyTradingRoutePattern entries exist.
        val sheetViewModel: CopyRuleSheetViewModel =
            hiltViewModel(navController.getBackStackEntry(CopyTradingRoutePattern))
        ReInvestRoute(
            onBack,
            leadersViewModel,
            sheetViewModel,
            navController
        ) { leaderId ->
            navController.navigateToLeaderOverviewGraph(leaderId)
        }
    }
}
