/*
 * Wires the update screen into the navigation graph: the destination gets a Hilt view model and
 * passes its state, actions and cancel callback to AppUpdateScreen. The screen's back and error
 * callbacks become navigation calls. Both exits keep the request destination on the back stack, so
 * the user ends up there rather than on this screen.
 */
package com.brilaria.feature.app_update.ui.screen.update

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.app_update.ui.screen.error.navigateToAppUpdateError
import com.brilaria.feature.app_update.ui.screen.request.AppUpdateRequestDestination

internal fun NavController.navigateToAppUpdate(navOptions: NavOptions? = null) {
    safeNavigate {
        navigate(AppUpdateDestination, navOptions)
    }
}

internal fun NavGraphBuilder.appUpdateRoute(navController: NavController) {
    composable<AppUpdateDestination> {
        val viewModel: AppUpdateViewModel = hiltViewModel()
        val uiState = viewModel.uiState

        AppUpdateScreen(
            uiState = uiState,
            uiActions = viewModel.uiActions,
            cancelUpdate = viewModel::cancelUpdate,
            navigateBack = {
                navController.popBackStack(AppUpdateRequestDestination, inclusive = false)
            },
            navigateToError = { error ->
                navController.navigateToAppUpdateError(
                    errorType = error,
                    navOptions = navOptions {
                        // Pops every entry above the request destination before showing the error,
                        // so Back from the error screen returns to the request screen, not to this
                        // one.
                        popUpTo(AppUpdateRequestDestination) { inclusive = false }
                    },
                )
            },
        )
    }
}
