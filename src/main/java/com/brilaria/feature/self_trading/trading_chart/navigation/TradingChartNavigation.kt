/*
 * Registers and opens a full-screen chart destination that requests landscape while it is shown.
 * The instrument name is read from the route and passed to the view with a back callback that
 * calls onBack and then requests portrait. System back goes through the view model's
 * saveChartData, which receives that same callback.
 */
package com.brilaria.feature.self_trading.trading_chart.navigation

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.self_trading.trading_chart.screen.FullscreenTradingChartView
import com.brilaria.feature.self_trading.trading_chart.vm.TradingChartViewModel

fun NavController.navigateToFullScreenTradingChart(instrumentName: String) {
    this.safeNavigate {
        navigate(FullScreenTradingChartDestination(instrumentName))
    }
}

fun NavGraphBuilder.fullScreenTradingChart(onBack: () -> Unit) {
    composable<FullScreenTradingChartDestination> { navBackStackEntry ->

        val vm = hiltViewModel<TradingChartViewModel>()
        val context = LocalContext.current
        // Null when the context is not an Activity; the orientation requests are then skipped.
        val activity = context as? Activity

        val instrumentName = navBackStackEntry.toRoute<FullScreenTradingChartDestination>().instrumentName

        val resetOrientation = remember(onBack, activity) {
            {
                onBack()
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }


        // Keyed on Unit, so landscape is requested once on entering composition, not on every
        // recomposition.
        DisposableEffect(Unit) {
            activity?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            onDispose {

            }
        }

        // The callback is passed to saveChartData instead of being called here, so leaving by
        // system back relies on the view model invoking it.
        BackHandler(onBack = remember(vm, resetOrientation) {{  vm.saveChartData(resetOrientation) }})

        FullscreenTradingChartView(
            vm = vm,
            instrumentName = instrumentName,
            onBack = resetOrientation
        )
    }
}
