/*
 * Registers the passcode screen inside a nested navigation graph and provides the call that opens
 * it. navigateToPasscode passes the fingerprint flag as a route argument, and the screen reads it
 * back from its back stack entry. All other screen state and callbacks come from the caller of
 * launcherPasscodeScreen.
 */
package com.brilaria.feature.launcher.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.brilaria.feature.launcher.passcode.LauncherPasscodeRoute

const val launchPasscodePattern = "launch_passcode_graph"
const val launchPasscodeRoute = "launch_passcode_route"


/**
 * Pops launch_route and everything above it, so pressing back from the passcode screen does not
 * return to the launch screen.
 */
internal fun NavController.navigateToPasscode(hasFingerprint: Boolean) {
    navigate(route = LaunchPasscodeRoute(hasFingerprint = hasFingerprint)) {
        popUpTo(route = "launch_route") {
            inclusive = true
        }
    }
}

/**
 * Each callback defaults to a no-op, so leaving one out makes that input do nothing.
 */
fun NavGraphBuilder.launcherPasscodeScreen(
    versionNumber: String,
    passcodeLength: Int,
    errorText: String,
    isLoading: Boolean,
    isShare4you: Boolean,
    updateInProgress: Boolean,
    onNumberClick: (String) -> Unit = {},
    onFingerprint: () -> Unit = {},
    onEraseNumber: () -> Unit = {},
    onLogOut: () -> Unit = {},
) = navigation(
    startDestination = launchPasscodeRoute,
    route = launchPasscodePattern,
) {
    composable<LaunchPasscodeRoute>(
        deepLinks = emptyList()
    ) { backStackEntry ->
        val data: LaunchPasscodeRoute = backStackEntry.toRoute()
        // Only hasFingerprint comes from the route arguments. Every other value is taken from
        // launcherPasscodeScreen's parameters.
        LauncherPasscodeRoute(
            versionNumber = versionNumber,
            passcodeLength = passcodeLength,
            errorText = errorText,
            isLoading = isLoading,
            isShare4you = isShare4you,
            updateInProgress = updateInProgress,
            hasFingerprint = data.hasFingerprint,
            onNumberClick = onNumberClick,
            onFingerprint = onFingerprint,
            onEraseNumber = onEraseNumber,
            onLogOut = onLogOut,
        )
    }
}
