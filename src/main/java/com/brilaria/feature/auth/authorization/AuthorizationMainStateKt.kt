/*
 * Creates an AuthorizationMainState and remembers it across recompositions. By default it uses a
 * freshly remembered navigation controller.
 */
package com.brilaria.feature.auth.authorization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

@Composable
fun rememberAuthorizationMainState(
    navController: NavHostController = rememberNavController(),
): AuthorizationMainState {
    // Keyed on navController, so passing a different controller yields a new state.
    return remember(navController) {
        AuthorizationMainState(navController)
    }
}
