/*
 * Adds the password-recovery step to the navigation graph, along with the NavController extension
 * that opens it. The screen's view models are resolved against the phone or e-mail recovery
 * back-stack entry, picked by isPhone, so that entry must already be on the back stack. Navigation
 * callbacks are remembered per NavController and passed to the screen.
 */
package com.brilaria.feature.auth.login.navigation.recovery

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.auth.login.recovery.screens.LoginRecoveryPasswordRoute
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryViewModel
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel

fun NavController.navigateToLoginRecoveryPassword() {
    safeNavigate {
        navigate(LoginRecoveryPasswordRoute)
    }
}

fun NavGraphBuilder.loginRecoveryPasswordScreen(
    navController: NavController,
    isPhone: Boolean
) {
    // Nested graph keyed by LoginRecoveryPasswordRoutePattern whose only destination is the
    // password screen, which is also its start.
    navigation<LoginRecoveryPasswordRoutePattern>(
        startDestination = LoginRecoveryPasswordRoute
    ) {
        composable<LoginRecoveryPasswordRoute> { entry ->
            // View models are scoped to the phone or e-mail recovery entry so their state is shared
            val isPhoneGraphScope = remember(entry) {
                if (isPhone) navController.getBackStackEntry<LoginRecoveryPhoneRoute>()
                else navController.getBackStackEntry<LoginRecoveryEmailRoute>()
            }
            val sharedViewModel: LoginRecoveryViewModel =
                hiltViewModel(isPhoneGraphScope)

            val timerViewModel: VerificationTimerViewModel =
                hiltViewModel(isPhoneGraphScope)

            // Remembered so the same function reference survives recompositions.
            val onVerification = remember(navController) {
                navController::navigateToLoginRecoveryVerification
            }

            val onBack: () -> Unit = remember(navController) {
                { navController.popBackStack() }
            }

            LoginRecoveryPasswordRoute(
                isPhone = isPhone,
                logVM = sharedViewModel,
                timerVm = timerViewModel,
                navigateToVerification = onVerification,
                onNavigateBack = onBack
            )
        }
    }
}
