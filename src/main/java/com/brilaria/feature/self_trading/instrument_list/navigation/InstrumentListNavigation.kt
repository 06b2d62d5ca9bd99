/*
 * Registers the instrument list as a nested navigation graph and adds NavController helpers to
 * enter the graph or its favorites screen. The graph opens on InstrumentListRoute, whose edit
 * action pushes favorites. The favorites screen reuses the list entry's view model, so that entry
 * must stay on the back stack beneath it.
 */
package com.brilaria.feature.self_trading.instrument_list.navigation

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.self_trading.instrument_list.screen.InstrumentListFavoriteRoute
import com.brilaria.feature.self_trading.instrument_list.screen.InstrumentListScreenRoute
import com.brilaria.feature.self_trading.instrument_list.vm.InstrumentListViewModel

/**
 * Targets the graph route, so the graph's start destination, the list screen, is what appears.
 */
fun NavController.navigateToInstrumentListGraph(
    navOptions: NavOptions? = null,
) {
    safeNavigate {
        navigate(
            route = InstrumentsListRoutePattern,
            navOptions = navOptions,
        )
    }
}

/**
 * Favorites looks up the list entry when it opens, so this is meant to be called while the list
 * screen is on the back stack.
 */
fun NavController.navigateToInstrumentListFavoriteScreen(
    navOptions: NavOptions? = null,
) {
    safeNavigate {
        navigate(
            route = InstrumentListFavoriteDestination,
            navOptions = navOptions,
        )
    }
}

fun NavGraphBuilder.instrumentListGraph(
    navController: NavController,
    onChangeTradingType: () -> Unit = {},
    onAccountOverview: () -> Unit = {},
    onOpenInstrument: (String) -> Unit = {},
    completePersonalData: () -> Unit = {},
) {
    // Uses InstrumentsListRoutePattern as the graph route and InstrumentListRoute as its first
    // screen.
    navigation<InstrumentsListRoutePattern>(startDestination = InstrumentListRoute::class) {
        instrumentListScreen(
            navController = navController,
            onChangeTradingType = onChangeTradingType,
            onAccountOverview = onAccountOverview,
            onOpenInstrument = onOpenInstrument,
            completePersonalData = completePersonalData,
        )
    }
}

private fun NavGraphBuilder.instrumentListScreen(
    navController: NavController,
    onChangeTradingType: () -> Unit = {},
    onAccountOverview: () -> Unit = {},
    onOpenInstrument: (String) -> Unit = {},
    completePersonalData: () -> Unit = {},
) {
    composable<InstrumentListRoute> {
        // Remembered per NavController so that every recomposition passes the same lambda
        // instance.
        val onFavorites = remember(navController) {
            {
                navController.navigateToInstrumentListFavoriteScreen()
            }
        }
        InstrumentListScreenRoute(
            onChangeTradingType = onChangeTradingType,
            onAccountOverview = onAccountOverview,
            onEdit = onFavorites,
            onOpenInstrument = onOpenInstrument,
            completePersonalData = completePersonalData,
        )
    }

    // Favorites is registered inside the same nested graph as the list.
    instrumentFavoriteListScreen(navController = navController)
}

private fun NavGraphBuilder.instrumentFavoriteListScreen(
    navController: NavController,
) {
    composable<InstrumentListFavoriteDestination> { navBackStackEntry ->
        // The favorites screen shares the view model of the instrument list entry
        val instrumentListBsEntry = remember(navBackStackEntry) {
            // getBackStackEntry throws if no list entry is on the back stack, and remembering it
            // avoids repeating the lookup.
            navController.getBackStackEntry(route = InstrumentListRoute)
        }

        // Scoping to the list entry returns the list screen's view model instance, so both screens
        // share its state.
        val vm: InstrumentListViewModel = hiltViewModel(instrumentListBsEntry)

        val onBack: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }
        InstrumentListFavoriteRoute(
            vm = vm,
            onBack = onBack,
        )
    }
}
