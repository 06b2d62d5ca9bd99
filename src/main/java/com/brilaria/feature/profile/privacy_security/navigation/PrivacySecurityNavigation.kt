/*
 * Adds the privacy and security screen to a navigation graph under a type-safe serializable route,
 * along with the change-password destination, and provides the NavController call that opens it.
 * The callbacks passed in are forwarded unchanged to PrivacySecurityRoute.
 */
package com.brilaria.feature.profile.privacy_security.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.profile.privacy_security.PrivacySecurityRoute
import com.brilaria.feature.profile.privacy_security.change_password.navigation.changePasswordScreen
import com.brilaria.feature.profile.privacy_security.two_f_a.model.VerificationType

fun NavController.navigateToPrivacySecurity(navOptions: NavOptions? = null) {
    safeNavigate { navigate(PrivacySecurityNavigationRoute, navOptions) }
}

fun NavGraphBuilder.privacySecurityScreen(
    onBack: () -> Unit,
    navigateToChangePassword: () -> Unit,
    navigateToTwoFAVerification: (VerificationType) -> Unit,
    openLiveChat: () -> Unit
) {
    // The destination is keyed by the PrivacySecurityNavigationRoute type and uses the design
    // system's enter and exit animations, which the change-password destination does not get here.
    composable<PrivacySecurityNavigationRoute>(
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition()
    ) {
        PrivacySecurityRoute(
            onBack = onBack,
            navigateToChangePassword = navigateToChangePassword,
            navigateToTwoFAVerification = navigateToTwoFAVerification,
            openLiveChat = openLiveChat
        )
    }

    // Any graph that adds this screen also gets the change-password destination, which shares the
    // same onBack callback.
    changePasswordScreen(
        onBack = onBack
    )
}
