/*
 * Adds the two-factor setup screen to a navigation graph and navigates to it. Callers call
 * navigateToTwoFASetup with a TwoFASetupNavigationRoute that carries the secret and URL. The
 * graph's composable destination matches that route type and shows TwoFASetupRoute with the back
 * and verification callbacks.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.profile.privacy_security.two_f_a.TwoFASetupRoute
import com.brilaria.feature.profile.privacy_security.two_f_a.model.VerificationType

/**
 * When navOptions is null, the navigation uses default options; the navigate call runs inside
 * safeNavigate.
 */
fun NavController.navigateToTwoFASetup(secret: String, url: String, navOptions: NavOptions? = null) {
    safeNavigate {
        navigate(route = TwoFASetupNavigationRoute(secret = secret, url = url), navOptions = navOptions)
    }
}

/**
 * Both callbacks go unchanged to TwoFASetupRoute; this function never reads the route's arguments.
 */
fun NavGraphBuilder.twoFASetupScreen(onBack: () -> Unit, navigateToVerification: (VerificationType) -> Unit) {
    // Pop transitions default to the enter/exit transitions given here
    composable<TwoFASetupNavigationRoute>(
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition()
    ) {
        TwoFASetupRoute(
            onBack = onBack,
            navigateToVerification = navigateToVerification
        )
    }
}
