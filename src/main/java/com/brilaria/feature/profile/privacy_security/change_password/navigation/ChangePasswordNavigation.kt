/*
 * Registers the change-password screen under a plain string route and adds a NavController
 * extension that navigates there through safeNavigate.
 */
package com.brilaria.feature.profile.privacy_security.change_password.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.profile.privacy_security.change_password.ChangePasswordRoute

const val changePasswordRoute = "change_password_route"

fun NavController.navigateToChangePassword(navOptions: NavOptions? = null) {
    safeNavigate { navigate(changePasswordRoute, navOptions) }
}

fun NavGraphBuilder.changePasswordScreen(
    onBack: () -> Unit
) {
    // The destination is keyed by the same changePasswordRoute string that
    // navigateToChangePassword uses, so both must stay in sync.
    composable(changePasswordRoute) {
        ChangePasswordRoute(
            onBack = onBack
        )
    }
}
