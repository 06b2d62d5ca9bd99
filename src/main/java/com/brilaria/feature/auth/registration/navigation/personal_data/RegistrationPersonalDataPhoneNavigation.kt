/*
 * Registers a nested navigation graph for phone-based registration personal data, plus an
 * extension that navigates into it. Entering the graph opens the phone personal data screen first.
 * Its view model comes from a Hilt assisted factory, built from the registration type and the
 * email-verified flag carried in the route. The graph also holds PDF viewer and passcode
 * destinations, so the screen can reach them.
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
import com.brilaria.feature.auth.registration.personal_data.RegistrationPersonalDataPhoneRoute
import com.brilaria.feature.auth.registration.personal_data.view_model.RegistrationPersonalDataViewModel
import com.brilaria.feature.auth.shared_data.model.AuthorizationType
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.navigation.passcodeScreen

/**
 * The flag becomes a route argument, and the composable below reads it back with toRoute.
 */
fun NavController.navigateToPhonePersonalData(isEmailVerified: Boolean) {
    safeNavigate { navigate(RegPersonalDataPhoneRoute(isEmailVerified)) }
}

fun NavGraphBuilder.registrationPersonalDataPhoneScreen(
    navController: NavController,
    onPinSaved: () -> Unit = {}
) {
    // The pattern type identifies the whole nested graph. Navigating to it lands on
    // RegPersonalDataPhoneRoute.
    navigation<RegPersonalDataPhoneRoutePattern>(
        startDestination = RegPersonalDataPhoneRoute::class
    ) {

        composable<RegPersonalDataPhoneRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<RegPersonalDataPhoneRoute>()

            // The factory receives REG_PHONE, false and the route's flag, so each back stack entry
            // gets a view model built from its own arguments.
            val personalDataScreenViewModel =
                hiltViewModel<RegistrationPersonalDataViewModel, RegistrationPersonalDataViewModel.Factory> { factory ->
                    factory.create(
                        AuthorizationType.REG_PHONE,
                        false,
                        route.isEmailVerified
                    )
                }

            // Keying remember on navController keeps the same lambda across recompositions and
            // replaces it only if the controller changes.
            val navigateBack: () -> Unit = remember(navController) {
                { navController.navigateUp() }
            }

            // With inclusive = true, CompletePersonalDataPattern and every entry above it are
            // popped, so the screen below that pattern becomes current.
            val navigateToProfile: () -> Unit = remember(navController) {
                { navController.popBackStack(CompletePersonalDataPattern, inclusive = true) }
            }

            RegistrationPersonalDataPhoneRoute(
                vm = personalDataScreenViewModel,
                onNavigateBack = navigateBack,
                onCompletePersonalData = navigateToProfile
            )
        }

        pdfViewerScreen(onBack = { navController.navigateUp() })
        // onPinSaved comes from the caller and defaults to an empty lambda.
        passcodeScreen(
            navController::navigateUp,
            false,
            {},
            false,
            onPinSaved,
        )
    }
}
