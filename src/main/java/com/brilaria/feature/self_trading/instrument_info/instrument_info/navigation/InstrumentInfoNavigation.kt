/*
 * Callers navigate with an instrument name, and the registered destination decodes that name back
 * from the back stack entry to build the instrument info screen.
 */
package com.brilaria.feature.self_trading.instrument_info.instrument_info.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.self_trading.instrument_info.instrument_info.InstrumentInfoRoute

fun NavController.navigateToInstrumentInfo(instrumentName: String) {
    safeNavigate {
        navigate(InstrumentInfoDestination(instrumentName = instrumentName))
    }
}

fun NavGraphBuilder.instrumentInfoScreen(onBack: () -> Unit) {
    // Registering this destination with the graph must happen before navigateToInstrumentInfo can
    // resolve the route.
    composable<InstrumentInfoDestination> { backStackEntry ->
        val destination = backStackEntry.toRoute<InstrumentInfoDestination>()
        // The back action comes from the graph builder's caller and is passed straight through.
        InstrumentInfoRoute(
            instrumentName = destination.instrumentName,
            onBack = onBack
        )
    }
}
