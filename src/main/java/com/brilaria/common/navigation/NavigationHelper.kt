/*
 * Runs the given navigation block only while the current back stack entry is RESUMED. With no
 * entry, or in any other state, the call is silently dropped.
 */
package com.brilaria.common.navigation

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

fun NavController.safeNavigate(navigate: NavController.() -> Unit) {
    if (currentBackStackEntry?.lifecycleIsResumed() == true) {
        this.navigate()
    }
}


private fun NavBackStackEntry.lifecycleIsResumed() =
    this.lifecycle.currentState == Lifecycle.State.RESUMED
