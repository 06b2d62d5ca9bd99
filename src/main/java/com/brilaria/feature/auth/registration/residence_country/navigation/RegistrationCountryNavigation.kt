/*
 * Adds the country-of-residence step to navigation: navigateToCountry opens its route, and
 * registrationCountryScreen registers a nested graph under RegRoutePattern that starts at that
 * route and also holds the create-account screen. The country screen takes its
 * RegistrationViewModel from the nested graph's back stack entry and sends confirm, back and PDF
 * actions to the same NavController.
 */
package com.brilaria.feature.auth.registration.residence_country.navigation

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.util.pdf_viewer.navigateToPdfViewer
import com.brilaria.feature.auth.registration.create_account.navigation.navigateToRegistrationCreateAccount
import com.brilaria.feature.auth.registration.create_account.navigation.registrationCreateAccountScreen
import com.brilaria.feature.auth.registration.residence_country.RegistrationCountryRoute
import com.brilaria.feature.auth.registration.vm.RegistrationViewModel
import com.brilaria.feature.auth.shared_data.model.AuthorizationType

fun NavController.navigateToCountry(
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    // The caller's builder runs inside navigate's options block, so the empty default keeps the
    // default options.
    safeNavigate { navigate(RegCountryOfResidenceRoute) { builder() } }
}

fun NavGraphBuilder.registrationCountryScreen(
    navController: NavController,
    onHelpClicked: (AuthorizationType) -> Unit = {}
) {
    navigation<RegRoutePattern>(startDestination = RegCountryOfResidenceRoute::class) {
        composable<RegCountryOfResidenceRoute> { backStackEntry ->
            // The view model is scoped to the registration graph so it is shared between its screens
            val registrationParentBackStackEntry = remember(backStackEntry) {
                // The parent graph entry is on the back stack whenever this destination is shown.
                // Keying remember on backStackEntry repeats the lookup only when the entry
                // changes.
                navController.getBackStackEntry(RegRoutePattern)
            }
            val registrationViewModel: RegistrationViewModel =
                hiltViewModel(registrationParentBackStackEntry)

            // Each callback is remembered per navController, so recomposition reuses the same
            // lambda instances.
            RegistrationCountryRoute(
                registrationViewModel,
                onConfirmClicked = remember(navController) {
                    { navController.navigateToRegistrationCreateAccount() }
                },
                onNavigateBack = remember(navController) { { navController.navigateUp() } },
                navigateToPdfViewer = remember(navController) { { url: String -> navController.navigateToPdfViewer(url) } }
            )
        }
        // Create-account is registered inside the same nested graph and is the only screen that
        // receives onHelpClicked.
        registrationCreateAccountScreen(navController, onHelpClicked)
    }
}
