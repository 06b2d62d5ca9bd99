/*
 * Builds a nested navigation graph for email-based login recovery and a helper that enters it. The
 * helper pushes a serializable route holding an optional prefilled email. The start screen decodes
 * that route, gets a view model, and hands password and back navigation to the controller. The
 * verification screen joins the same graph with isPhone false.
 */
package com.brilaria.feature.auth.login.navigation.recovery

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.auth.login.recovery.screens.LoginRecoveryEmailRoute as LoginRecoveryEmailScreenRoute
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryViewModel

fun NavController.navigateToLoginRecoveryEmail(initialEmail: String?) {
    this.safeNavigate {
        navigate(LoginRecoveryEmailRoute(initialEmail))
    }
}

fun NavGraphBuilder.loginRecoveryEmailScreen(
    navController: NavController,
    onHelpClicked: () -> Unit = {}
) {
    // Entering the pattern graph opens the email route first.
    navigation<LoginRecoveryEmailRoutePattern>(
        startDestination = LoginRecoveryEmailRoute::class
    ) {
        composable<LoginRecoveryEmailRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<LoginRecoveryEmailRoute>()
            // Scoped to this back stack entry, so it lasts only as long as that entry.
            val logVM: LoginRecoveryViewModel = hiltViewModel(backStackEntry)

            LoginRecoveryEmailScreenRoute(
                initialEmail = route.initialEmail,
                logVM = logVM,
                onNavigateToPassword = navController::navigateToLoginRecoveryPassword,
                onNavigateBack = {
                    navController.navigateUp()
                },
            )
        }

        loginRecoveryVerificationScreen(
            navController = navController,
            isPhone = false,
            onHelpClicked = onHelpClicked
        )
    }
}
