/*
 * Wires the create-account step of registration into navigation. One extension opens the step, and
 * the other registers a nested graph holding the create-account screen plus the email and phone
 * verification screens. View models come from the outer RegRoutePattern graph's back stack entry,
 * so that graph must already be on the stack. Switching between the two verification screens pops
 * back to create-account each time.
 */
package com.brilaria.feature.auth.registration.create_account.navigation

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.auth.registration.create_account.RegistrationCreateAccountRoute
import com.brilaria.feature.auth.registration.residence_country.navigation.RegRoutePattern
import com.brilaria.feature.auth.registration.verification.navigation.navigateToEmailVerification
import com.brilaria.feature.auth.registration.verification.navigation.navigateToPhoneVerification
import com.brilaria.feature.auth.registration.verification.navigation.registrationEmailVerificationScreen
import com.brilaria.feature.auth.registration.verification.navigation.registrationPhoneVerificationScreen
import com.brilaria.feature.auth.registration.vm.RegistrationViewModel
import com.brilaria.feature.auth.shared_data.model.AuthorizationType
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel

fun NavController.navigateToRegistrationCreateAccount() {
    safeNavigate {
        navigate(RegCreateAccountRoute)
    }
}

/**
 * onHelpClicked defaults to a no-op and gets REG_EMAIL or REG_PHONE depending on which
 * verification screen asked for help.
 */
fun NavGraphBuilder.registrationCreateAccountScreen(
    navController: NavController,
    onHelpClicked: (AuthorizationType) -> Unit = {}
) {
    navigation<RegCreateAccountRoutePattern>(
        startDestination = RegCreateAccountRoute
    ) {
        composable<RegCreateAccountRoute> { backStackEntry ->
            // Обертка: берем VM от графа регистрации, чтобы передать в дочерний экран
            val graphEntry = remember(backStackEntry) {
                navController.getBackStackEntry(RegRoutePattern)
            }
            // Scoping both view models to the outer graph entry shares one instance with the other
            // registration screens, so their state outlives this destination.
            val regVM = hiltViewModel<RegistrationViewModel>(graphEntry)
            val timerVm = hiltViewModel<VerificationTimerViewModel>(graphEntry)

            RegistrationCreateAccountRoute(
                regVM = regVM,
                timerVm = timerVm,
                onNavigateToVerification = { navController.navigateToEmailVerification() },
                onNavigateBack = { navController.navigateUp() }
            )
        }

        registrationEmailVerificationScreen(
            navController = navController,
            onHelpClicked = { onHelpClicked(AuthorizationType.REG_EMAIL) },
            onNavigateToPhoneVerification = { verificationBySms ->
                navController.navigateToPhoneVerification(verificationBySms) {
                    // popUpTo with inclusive = false clears everything above create-account, such
                    // as email verification, before pushing phone verification. Back from phone
                    // then returns to create-account, and toggling never grows the stack.
                    popUpTo(RegCreateAccountRoute) {
                        inclusive = false
                    }
                }
            }
        )

        registrationPhoneVerificationScreen(
            navController = navController,
            onHelpClicked = { onHelpClicked(AuthorizationType.REG_PHONE) },
            onNavigateToEmailVerification = {
                navController.navigateToEmailVerification {
                    // Mirrors the email-to-phone case, so the stack stays create-account then one
                    // verification screen.
                    popUpTo(RegCreateAccountRoute) {
                        inclusive = false
                    }
                }
            }
        )
    }
}
