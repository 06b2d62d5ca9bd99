/*
 * Runs logout navigation only when logout has completed and the proceed-to-login flag is still
 * set.
 */
package com.brilaria.feature.launcher

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brilaria.feature.auth.authorization.util.logOutNavigation

suspend fun logOutWhenReady(
    isLogoutCompleted: State<Boolean>,
    activity: LinkingLauncherActivity,
    canProceedToLoginState: MutableState<Boolean>,
) {
    // Both states are read once per call; if either is false, nothing happens and there is no
    // retry.
    if (isLogoutCompleted.value && canProceedToLoginState.value) {
        activity.logOutNavigation()
    }
}
