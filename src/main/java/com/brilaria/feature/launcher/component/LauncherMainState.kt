package com.brilaria.feature.launcher.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

@Composable
fun rememberLauncherMainState(
    navController: NavHostController = rememberNavController(),
): LauncherMainState {
    // Keyed on navController, so passing a different controller builds a new state.
    return remember(navController) {
        LauncherMainState(navController)
    }
}

/**
 * State holder of the launcher screen: the controller of its navigation graph.
 */
class LauncherMainState(
    val navController: NavHostController,
)
