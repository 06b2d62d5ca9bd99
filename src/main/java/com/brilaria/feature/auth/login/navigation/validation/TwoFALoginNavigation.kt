/*
 * Adds the login flow's two-factor verification screen to a navigation graph, using the design
 * system's enter and exit transitions. On each composition it looks up the parent graph's back
 * stack entry, gets a timer view model from Hilt scoped to that entry, and hands it to the
 * verification route.
 */
package com.brilaria.feature.auth.login.navigation.validation

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel
import com.brilaria.feature.profile.privacy_security.two_f_a.navigation.TwoFAVerificationNavigationRoute
import com.brilaria.feature.profile.privacy_security.two_f_a.verification.TwoFAVerificationRoute

/**
 * The graph route must be on the back stack whenever this screen composes, because
 * getBackStackEntry throws otherwise.
 */
fun NavGraphBuilder.twoFAVerificationLoginScreen(
    onBack: () -> Unit,
    navigateToSetupPin: () -> Unit = {},
    graph: String,
    navController: NavController
) {
    composable<TwoFAVerificationNavigationRoute>(
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition()
    ) {
        // The timer view model is scoped to the parent graph entry so it is shared across its screens.
        val parentEntry = navController.getBackStackEntry(graph)
        val sharedViewModel: VerificationTimerViewModel = hiltViewModel(parentEntry)
        // If navigateToSetupPin is not supplied, it defaults to a no-op.
        TwoFAVerificationRoute(
            onBack = onBack,
            navigateToSetupPin = navigateToSetupPin,
            timerVm = sharedViewModel,
        )
    }
}
