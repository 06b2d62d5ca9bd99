/*
 * Builds the screen content for the leader overview destination, rendering LeaderOverviewRoute
 * with the NavController and a back action that pops the back stack.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.brilaria.feature.copy_trading.leaders.leader_overview.LeaderOverviewRoute

internal fun leaderOverviewComposable(
    navController: NavController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val onBackClick: () -> Unit = remember(navController) { { navController.popBackStack() } }
    LeaderOverviewRoute(
        onBack = onBackClick,
        navController = navController
    )
}
