/*
 * Builds a nested navigation graph for registering personal data by email, and gives a helper that
 * opens it. The helper pushes the route with the phone-verification flag it is given and email
 * marked unverified. The graph's start screen reads those flags back from the route and hands them
 * to a Hilt view-model factory, with the authorization type set to email registration. The
 * passcode and PDF viewer screens sit in the same graph, and going back from them calls
 * navigateUp.
 */
package com.brilaria.feature.auth.registration.navigation.personal_data

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.util.pdf_viewer.pdfViewerScreen
import com.brilaria.feature.auth.registration.complete_personal_data.navigation.CompletePersonalDataPattern
import com.brilaria.feature.auth.registration.personal_data.RegistrationPersonalDataEmailRoute
import com.brilaria.feature.auth.registration.personal_data.view_model.RegistrationPersonalDataViewModel
import com.brilaria.feature.auth.shared_data.model.AuthorizationType
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.navigation.passcodeScreen

/**
 * The email flag is fixed at false here, so only the phone flag comes from the caller.
 */
internal fun NavController.navigateToEmailPersonalData(
    isPhoneVerified: Boolean
) = safeNavigate {
    navigate(
        RegPersonalDataEmailRoute(
            isPhoneVerified = isPhoneVerified,
            isEmailVerified = false
        )
    )
}

internal fun NavGraphBuilder.registrationPersonalDataEmailScreen(
    navController: NavController,
    onPinSaved: () -> Unit = {}
) = navigation<RegPersonalDataEmailRoutePattern>(
    startDestination = RegPersonalDataEmailRoute::class
) {
    composable<RegPersonalDataEmailRoute> {
        val route = it.toRoute<RegPersonalDataEmailRoute>()
        // Keyed on the route, so the factory lambda is rebuilt only when the route arguments
        // change.
        val factoryCallback: (
            RegistrationPersonalDataViewModel.Factory.() -> RegistrationPersonalDataViewModel
        ) = remember(route) { {
            create(
                authorizationType = AuthorizationType.REG_EMAIL,
                isPhoneVerified = route.isPhoneVerified,
                isEmailVerified = route.isEmailVerified
            )
        } }
        val viewModel = hiltViewModel<
                RegistrationPersonalDataViewModel,
                RegistrationPersonalDataViewModel.Factory
        >(creationCallback = factoryCallback)
        val onNavigateUp: () -> Unit = remember(navController) { { navController.navigateUp() } }
        // With inclusive set, this removes the CompletePersonalDataPattern entry itself and every
        // destination above it.
        val onComplete: () -> Unit = remember(navController) {
            { navController.popBackStack(CompletePersonalDataPattern, inclusive = true) }
        }

        RegistrationPersonalDataEmailRoute(
            vm = viewModel,
            onNavigateBack = onNavigateUp,
            onCompletePersonalData = onComplete,
        )
    }
    // The back button is hidden here, and onPinSaved does nothing unless the caller supplies it.
    passcodeScreen(
        onBack = { navController.navigateUp() },
        shouldFinishOnCurrentPasscodeCheck = false,
        onCurrentPasscodeConfirmed = {},
        isNavigationBackVisible = false,
        onPasscodeSaved = onPinSaved
    )

    pdfViewerScreen(
        onBack = { navController.navigateUp() },
    )
}
