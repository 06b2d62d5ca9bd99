/*
 * Records whether the launcher may proceed and starts login for a user who is not authorized, once
 * the update step may be skipped.
 */
package com.brilaria.feature.launcher

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class CanProceedCollector(
    private val activity: LinkingLauncherActivity,
    private val isUserAuthorized: Boolean,
    private val canProceedToLoginState: MutableState<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.canProceed = value
        if (value && !isUserAuthorized && activity.canSkipUpdate) {
            // This state is a one-shot flag: clearing it before proceedToLogin stops later true
            // emissions from starting login again.
            if (canProceedToLoginState.value) {
                canProceedToLoginState.value = false
                activity.proceedToLogin()
            }
        }
    }
}
