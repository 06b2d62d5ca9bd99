/*
 * Registers the passcode screen in a Navigation Compose graph and provides a NavController
 * extension that opens it. Both sides share passcodeRoute, so navigateToPasscode only resolves
 * after passcodeScreen has been added to the graph.
 */
package com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.PasscodeRoute

const val passcodeRoute = "passcode_route"

fun NavController.navigateToPasscode(navOptions: NavOptions? = null) {
    safeNavigate {
        navigate(
            route = passcodeRoute,
            navOptions = navOptions
        )
    }
}

fun NavGraphBuilder.passcodeScreen(
    onBack: () -> Unit,
    isNavigationBackVisible: Boolean = true,
    onCurrentPasscodeConfirmed: () -> Unit,
    shouldFinishOnCurrentPasscodeCheck: Boolean,
    onPasscodeSaved: () -> Unit,
) {
    composable(route = passcodeRoute) {
        // Arguments are passed by position in a different order from the parameters above, and the
        // two callbacks share the type () -> Unit, so swapping them would still compile.
        PasscodeRoute(
            onBack,
            isNavigationBackVisible,
            shouldFinishOnCurrentPasscodeCheck,
            onCurrentPasscodeConfirmed,
            onPasscodeSaved
        )
    }
}
