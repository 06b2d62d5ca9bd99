/*
 * Registers and opens the call-us screen: callUsScreen adds a composable destination under
 * callUsRoute with the shared enter and exit transitions, and navigateToCallUs navigates to the
 * same route string.
 */
package com.brilaria.feature.profile.call_us.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.profile.call_us.CallUsRoute

const val callUsRoute = "call_us_route"

fun NavController.navigateToCallUs(
    navOptions: NavOptions? = null,
) = safeNavigate {
    // The navigate call runs inside the safeNavigate lambda, and navOptions is passed through
    // unchanged; null means the default options.
    navigate(
        route = callUsRoute,
        navOptions = navOptions,
    )
}

fun NavGraphBuilder.callUsScreen(
    onBack: () -> Unit,
) = composable(
    route = callUsRoute,
    enterTransition = forexEnterScreenTransition(),
    exitTransition = forexExitScreenTransition()
) {
    // The screen receives onBack as-is, so the caller decides where back leads.
    CallUsRoute(
        onBack = onBack
    )
}
