/*
 * Records whether the latest login result is an error and, once the update may be skipped, sends
 * the user to login when it is.
 */
package com.brilaria.feature.launcher

import androidx.compose.runtime.MutableState
import com.brilaria.core.domain.utils.result.DelayedResult
import kotlinx.coroutines.flow.FlowCollector

class LoginResultCollector(
    private val activity: LinkingLauncherActivity,
    private val canProceedToLoginState: MutableState<Boolean>,
) : FlowCollector<DelayedResult<Unit>> {

    override suspend fun emit(value: DelayedResult<Unit>) {
        // This flag is overwritten on each emission, so a later non-error result resets it to
        // false.
        activity.loginResultIsError = value is DelayedResult.Error
        if (activity.loginResultIsError && activity.canSkipUpdate) {
            // The flag is cleared before proceedToLogin, so repeated error emissions start login
            // only once.
            if (canProceedToLoginState.value) {
                canProceedToLoginState.value = false
                activity.proceedToLogin()
            }
        }
    }
}
