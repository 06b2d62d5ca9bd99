/*
 * Builds the launcher's Compose navigation graph from a nested launch graph holding the splash
 * route, plus the passcode screen that launcherPasscodeScreen adds. Screen state and callbacks all
 * come in as parameters and are captured in a remembered graph-builder lambda, which NavHost then
 * runs. By default the host starts at the nested graph, whose own start is the splash route.
 */
package com.brilaria.feature.launcher.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.feature.launcher.component.LauncherRoute

/**
 * Splash destination route, also the start destination of the nested launch graph.
 */
const val launchRoute = "launch_route"
/**
 * Route of the nested graph itself, used as the host's default start destination.
 */
const val launchRoutePattern = "launch_graph"

@Composable
fun LauncherNavHost(
    navController: NavHostController,
    startDestination: String = launchRoutePattern,
    showSimplifiedSplash: Boolean,
    showProgress: Boolean,
    flavorProvider: FlavorProvider,
    versionNumber: String,
    passcodeLength: Int,
    errorText: String,
    isLoading: Boolean,
    updateInProgress: Boolean,
    onNumberClick: (String) -> Unit = {},
    onFingerprint: () -> Unit = {},
    onEraseNumber: () -> Unit = {},
    onLogOut: () -> Unit = {},
    onAnimationFinished: () -> Unit = {},
) {
    // The builder lambda is recreated only when one of these keys changes, so any value captured
    // inside but not listed here would stay at its first value.
    val nav: NavGraphBuilder.() -> Unit = remember(
        showSimplifiedSplash,
        showProgress,
        flavorProvider,
        onAnimationFinished,
        versionNumber,
        passcodeLength,
        errorText,
        isLoading,
        updateInProgress,
        onNumberClick,
        onFingerprint,
        onEraseNumber,
        onLogOut
    ) { { // Меняется passcodeLength — граф перестраивается
        navigation(startDestination = launchRoute, route = launchRoutePattern) {
            composable(launchRoute) {
                LauncherRoute(
                    showSimplifiedSplash = showSimplifiedSplash,
                    showProgress = showProgress,
                    flavorProvider = flavorProvider,
                    onAnimationFinished = onAnimationFinished
                )
            }
        }
        // isShare4you is read from flavorProvider each time the builder is recreated.
        launcherPasscodeScreen(
            versionNumber = versionNumber,
            passcodeLength = passcodeLength,
            errorText = errorText,
            isLoading = isLoading,
            isShare4you = flavorProvider.isShare4You(),
            updateInProgress = updateInProgress,
            onNumberClick = onNumberClick,
            onFingerprint = onFingerprint,
            onEraseNumber = onEraseNumber,
            onLogOut = onLogOut,
        )
    } }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        builder = nav
    )
}
