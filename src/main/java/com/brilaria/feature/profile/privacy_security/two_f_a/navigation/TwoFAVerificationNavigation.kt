/*
 * Registers the two-factor verification destination and the call that opens it.
 * navigateToTwoFAVerification builds a typed route carrying the verification type and hands it to
 * navigate inside safeNavigate. twoFAVerificationScreen maps that route to TwoFAVerificationRoute
 * and passes through the caller's navigation callbacks. Both view models come from the privacy and
 * security back stack entry, so that entry must already be on the stack before this destination is
 * shown.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.navigation

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel
import com.brilaria.feature.profile.privacy_security.PrivacySecurityViewModel
import com.brilaria.feature.profile.privacy_security.navigation.PrivacySecurityNavigationRoute
import com.brilaria.feature.profile.privacy_security.two_f_a.model.VerificationType
import com.brilaria.feature.profile.privacy_security.two_f_a.verification.TwoFAVerificationRoute

fun NavController.navigateToTwoFAVerification(
    verificationType: VerificationType,
    navOptions: NavOptions? = null,
) = safeNavigate {
    navigate(TwoFAVerificationNavigationRoute(verificationType), navOptions)
}

/**
 * The setup and privacy callbacks default to no-ops, so a graph that omits them still compiles but
 * ignores those navigation requests.
 */
fun NavGraphBuilder.twoFAVerificationScreen(
    onBack: () -> Unit,
    navigateToTwoFASetup: (String, String) -> Unit = { _, _ -> },
    navigateToPrivacySecurity: () -> Unit = {},
    navController: NavController,
) {
    composable<TwoFAVerificationNavigationRoute>(
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition(),
    ) {
        // View models are shared with the privacy & security screen's back stack entry
        val parentEntry = navController.getBackStackEntry(
            PrivacySecurityNavigationRoute
        )
        // getBackStackEntry throws IllegalArgumentException when the privacy and security route is
        // absent, so reaching this screen by a path that skips it crashes.
        val privacySecurityViewModel: PrivacySecurityViewModel = hiltViewModel(parentEntry)
        val timerViewModel: VerificationTimerViewModel = hiltViewModel(parentEntry)
        TwoFAVerificationRoute(
            onBack = onBack,
            navigateToTwoFASetup = navigateToTwoFASetup,
            navigateToPrivacySecurity = navigateToPrivacySecurity,
            commonVm = privacySecurityViewModel,
            timerVm = timerViewModel,
        )
    }
}
