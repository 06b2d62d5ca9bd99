/*
 * Hosts the advanced filter's tab pages in a nested navigation graph that starts on the
 * performance tab. Each destination receives the shared `FilterViewModel`, and the performance and
 * risk screens also receive the tab controller.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel
import com.brilaria.feature.copy_trading.leaders.filters.advanced.performance.navigation.performanceFilterRoute
import com.brilaria.feature.copy_trading.leaders.filters.advanced.performance.navigation.performanceFilterScreen
import com.brilaria.feature.copy_trading.leaders.filters.advanced.profile.navigation.profileFilterScreen
import com.brilaria.feature.copy_trading.leaders.filters.advanced.risk.navigation.riskFilterScreen

@Composable
internal fun FilterTabsNavHost(
    tabsController: NavHostController,
    commonVm: FilterViewModel
) {
    // The performance route must be one of the destinations registered in the builder, because it
    // is the start destination.
    NavHost(
        navController = tabsController,
        startDestination = performanceFilterRoute,
        builder = remember<NavGraphBuilder.() -> Unit>(tabsController, commonVm) {
            {
                performanceFilterScreen(tabsController, commonVm)
                riskFilterScreen(tabsController, commonVm)
                // The profile screen gets only `commonVm` and no tab controller.
                profileFilterScreen(commonVm)
            }
        }
    )
}
