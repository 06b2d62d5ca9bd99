/*
 * Registers the email verification step as a nested navigation graph and adds a call that opens it
 * with an optional email. The screen reads the email from its route and takes the registration and
 * timer view models from the registration graph's back stack entry, so they are shared with that
 * graph. It then builds a verification view model from the registration state. Login mode depends
 * only on whether a non-empty email arrived in the route.
 */
package com.brilaria.feature.auth.registration.verification.navigation

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.auth.registration.residence_country.navigation.RegRoutePattern
import com.brilaria.feature.auth.registration.verification.RegistrationEmailVerificationRoute
import com.brilaria.feature.auth.registration.verification.RegistrationVerificationParameters
import com.brilaria.feature.auth.registration.verification.RegistrationVerificationViewModel
import com.brilaria.feature.auth.registration.vm.RegistrationViewModel
import com.brilaria.feature.auth.shared_data.timer.VerificationTimerViewModel
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.navigation.navigateToPasscode
import com.brilaria.common.view_model.getUiState

fun NavController.navigateToEmailVerification(
    email: String? = null,
    builder: NavOptionsBuilder.() -> Unit = {}
) {

    // The navigation call is wrapped in safeNavigate, and the caller's builder is applied to the
    // navigation options.
    safeNavigate {
        navigate(RegEmailVerificationRoute(email = email)) {
            builder()
        }
    }

}


/**
 * Builds the graph for the registration email verification step.
 * The view models for registration and the verification timer are scoped to the parent registration graph.
 */
fun NavGraphBuilder.registrationEmailVerificationScreen(
    navController: NavController,
    onHelpClicked: () -> Unit = {},
    onNavigateToPhoneVerification: (verificationBySms: Boolean) -> Unit = {},
    closeCompletePersonalData: () -> Unit = {}
) {

    navigation<RegEmailVerificationRoutePattern>(
        startDestination = RegEmailVerificationRoute::class
    ){

        composable<RegEmailVerificationRoute>{
            val route = it.toRoute<RegEmailVerificationRoute>()
            val emailFromInput = route.email ?: ""


            // The parent entry is looked up once per entry. getBackStackEntry throws if the
            // registration graph is not on the back stack, so this screen must be reached from
            // within it.
            val parentEntry = remember(it) { navController.getBackStackEntry(RegRoutePattern) }

            val registrationViewModel = hiltViewModel<RegistrationViewModel>(parentEntry)
            val timerViewModel = hiltViewModel<VerificationTimerViewModel>(parentEntry)

            val regState = registrationViewModel.getUiState()

            // The creation callback runs only when no view model exists yet for this entry, so the
            // parameters reflect the registration state at that moment. The registration email is
            // preferred, and the route email is used only when it is empty. Null optional fields
            // are passed as empty strings.
            val vm = hiltViewModel<RegistrationVerificationViewModel, RegistrationVerificationViewModel.Factory > (
                creationCallback = { factory ->
                    factory.create(
                        RegistrationVerificationParameters(
                            email = regState.email.ifEmpty { emailFromInput },
                            phone = regState.phoneNumber,
                            countryId = regState.countryOfResidence?.countryId ?: "",
                            jurisdictionCode = regState.jurisdictionCode?.value ?: "",
                            invitationCode = regState.invitationCode ?: "",
                            password = regState.password,
                            countryCode = regState.countryCode,
                            countryIso = regState.countryISO,
                            isLogin = emailFromInput.isNotEmpty(),
                            countryOfResidenceName = regState.countryOfResidence?.name ?: "",

                            )
                    )
                })

            RegistrationEmailVerificationRoute(
                regVM = registrationViewModel,
                timerVm = timerViewModel,
                vm = vm,
                isLogin = emailFromInput.isNotEmpty(),
                navigateToPin = remember(navController){ { navController.navigateToPasscode() }},
                closeCompletePersonalData = closeCompletePersonalData,
                onHelpClicked = onHelpClicked,
                onNavigateToPhoneVerification = onNavigateToPhoneVerification,
                onNavigateBack = remember(navController){ {
                    // Back pops to the previous destination rather than leaving the registration
                    // graph.
                    navController.navigateUp()
                }  })
        }

    }
}
