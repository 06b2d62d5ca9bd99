/*
 * Builds the navigation graph for the update flow, starting at the request destination. A single
 * NavController is handed to the request, error and update routes.
 */
package com.brilaria.feature.app_update.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.brilaria.feature.app_update.model.AppUpdateType
import com.brilaria.feature.app_update.ui.screen.error.appUpdateErrorRoute
import com.brilaria.feature.app_update.ui.screen.request.AppUpdateRequestDestination
import com.brilaria.feature.app_update.ui.screen.request.appUpdateRequestRoute
import com.brilaria.feature.app_update.ui.screen.update.appUpdateRoute

@Composable
fun AppUpdateNavHost(updateType: AppUpdateType) {
    // remember keeps the same controller, and with it the back stack, across recompositions.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = AppUpdateRequestDestination
    ) {
        appUpdateRequestRoute(
            navController = navController,
            updateType = updateType
        )
        appUpdateErrorRoute(
            navController = navController,
        )
        appUpdateRoute(
            navController = navController,
        )
    }
}
