/*
 * Navigates to the login help screen and registers it under LoginHelpDestination. The graph entry
 * passes its view model's state and actions into the screen composable.
 */
package com.brilaria.feature.auth.login.navigation.recovery

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.auth.login.recovery.screens.LoginHelpScreen
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginHelpViewModel

fun NavController.navigateToLoginHelp() = safeNavigate {
    navigate(LoginHelpDestination)
}

fun NavGraphBuilder.loginHelpScreen(
    navController: NavController,
) = composable<LoginHelpDestination> {
    // The view model is scoped to this back stack entry, so it survives recomposition and is
    // cleared when the screen is popped.
    val vm = hiltViewModel<LoginHelpViewModel>()
    val uiState = vm.uiState
    LoginHelpScreen(
        uiState = uiState,
        navigateBack = navController::navigateUp,
        showLiveChatErrorDialog = vm::showLiveChatErrorDialog,
    )
}
