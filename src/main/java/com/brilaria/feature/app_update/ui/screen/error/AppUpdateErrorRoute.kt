/*
 * Registers the app-update error screen as a type-safe navigation destination and offers a helper
 * to open it for a given error type. The error type travels inside the route, is read back from
 * the back-stack entry, and is handed to the view model through its assisted factory.
 */
package com.brilaria.feature.app_update.ui.screen.error

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.app_update.model.AppUpdateErrorType
import com.brilaria.feature.app_update.ui.screen.update.navigateToAppUpdate

fun NavController.navigateToAppUpdateError(
    errorType: AppUpdateErrorType,
    navOptions: NavOptions? = null,
) {
    safeNavigate {
        navigate(AppUpdateErrorDestination(errorType = errorType), navOptions)
    }
}

fun NavGraphBuilder.appUpdateErrorRoute(
    navController: NavController,
) {
    composable<AppUpdateErrorDestination> { backStackEntry ->
        val route = backStackEntry.toRoute<AppUpdateErrorDestination>()
        // The view model is scoped to this back-stack entry, so the factory runs only when the
        // entry has no view model yet.
        val viewModel: AppUpdateErrorViewModel =
            hiltViewModel<AppUpdateErrorViewModel, AppUpdateErrorViewModel.Factory> { factory ->
                factory.create(route.errorType)
            }
        AppUpdateErrorScreen(
            uiState = viewModel.uiState,
            navigateToUpdate = navController::navigateToAppUpdate,
        )
    }
}
