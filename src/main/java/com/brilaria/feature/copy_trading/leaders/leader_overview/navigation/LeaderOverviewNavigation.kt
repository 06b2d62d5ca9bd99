package com.brilaria.feature.copy_trading.leaders.leader_overview.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import kotlinx.serialization.Serializable

/**
 * Type-safe destination of the leader overview. Its argument name is the key LeaderOverviewViewModel
 * reads from its SavedStateHandle.
 */
@Serializable
data class LeaderOverviewRoutePattern(val leaderIdArg: Int)

fun NavController.navigateToLeaderOverviewGraph(leaderId: Int, navOptions: NavOptions? = null) {
    safeNavigate { navigate(route = LeaderOverviewRoutePattern(leaderIdArg = leaderId), navOptions = navOptions) }
}

fun NavGraphBuilder.leaderOverviewGraph(navController: NavController) {
    composable<LeaderOverviewRoutePattern>(content = leaderOverviewComposable(navController))
}
