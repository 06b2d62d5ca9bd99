/*
 * Registers the update request screen in a navigation graph, keyed by AppUpdateRequestDestination.
 * The view model is built through a Hilt factory that is handed the route's update type. The
 * screen's state comes from the view model, and its two callbacks move forward to the update
 * screen or leave by finishing the host activity.
 */
package com.brilaria.feature.app_update.ui.screen.request

import androidx.activity.compose.LocalActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brilaria.feature.app_update.model.AppUpdateType
import com.brilaria.feature.app_update.ui.screen.update.navigateToAppUpdate

internal fun NavGraphBuilder.appUpdateRequestRoute(
    navController: NavController,
    updateType: AppUpdateType
) {
    composable<AppUpdateRequestDestination> {
        val activity = LocalActivity.current
        val viewModel = hiltViewModel<
            AppUpdateRequestViewModel,
            AppUpdateRequestViewModel.Factory,
            > { factory ->
            factory.create(updateType = updateType)
        }
        val uiState = viewModel.uiState

        AppUpdateRequestScreen(
            uiState = uiState,
            navigateToUpdate = navController::navigateToAppUpdate,
            navigateBack = { activity?.finish() }
        )
    }
}
