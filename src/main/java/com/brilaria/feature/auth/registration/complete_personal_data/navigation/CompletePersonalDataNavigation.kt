/*
 * Wires the complete-personal-data flow into navigation as a nested graph keyed by
 * CompletePersonalDataPattern. The graph opens at CompletePersonalDataRoute and also holds the
 * phone and email personal-data screens. The screen's callbacks are bound here to NavController
 * functions.
 */
package com.brilaria.feature.auth.registration.complete_personal_data.navigation

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.auth.registration.complete_personal_data.CompletePersonalDataScreen
import com.brilaria.feature.auth.registration.complete_personal_data.CompletePersonalDataViewModel
import com.brilaria.feature.auth.registration.navigation.personal_data.navigateToEmailPersonalData
import com.brilaria.feature.auth.registration.navigation.personal_data.navigateToPhonePersonalData
import com.brilaria.feature.auth.registration.navigation.personal_data.registrationPersonalDataEmailScreen
import com.brilaria.feature.auth.registration.navigation.personal_data.registrationPersonalDataPhoneScreen

/**
 * Targets the graph's key rather than the screen's route, so the graph starts at its start
 * destination. The navigate call is passed as a lambda to safeNavigate.
 */
fun NavController.navigateToCompletePersonalDataGraph(navOptions: NavOptions? = null) {
    safeNavigate { navigate(CompletePersonalDataPattern, navOptions) }
}

fun NavGraphBuilder.completePersonalDataGraph(
    navController: NavController
) {
    // The phone and email screens are registered inside this graph, so the screen's callbacks
    // reach destinations within the same graph.
    navigation<CompletePersonalDataPattern>(startDestination = CompletePersonalDataRoute) {
        // The boolean that each open callback receives is passed unchanged to the matching
        // navigateTo function.
        completePersonalDataScreen(
            navigateBack = navController::navigateUp,
            openEmailPersonalData = navController::navigateToEmailPersonalData,
            openPhonePersonalData = navController::navigateToPhonePersonalData
        )
        registrationPersonalDataPhoneScreen(navController)
        registrationPersonalDataEmailScreen(navController)
    }
}

private fun NavGraphBuilder.completePersonalDataScreen(
    navigateBack: () -> Unit,
    openEmailPersonalData: (isPersonalDataScreenInBackStack: Boolean) -> Unit,
    openPhonePersonalData: (isPersonalDataScreenInBackStack: Boolean) -> Unit,
) {
    composable<CompletePersonalDataRoute> {
        // hiltViewModel scopes the view model to this back stack entry. Its one-time load
        // therefore runs again only when the destination is recreated.
        val model = hiltViewModel<CompletePersonalDataViewModel>()
        CompletePersonalDataScreen(
            uiState = model.uiState,
            openEmailPersonalData = openEmailPersonalData,
            openPhonePersonalData = openPhonePersonalData,
            navigateBack = navigateBack
        )
    }
}
