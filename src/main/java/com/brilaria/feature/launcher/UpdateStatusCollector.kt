/*
 * Maps each in-app update state onto launcher flags and actions: allowing the update to be
 * skipped, starting login, marking an update in progress, closing the app, or handing off to a
 * forced update screen. The canSkipUpdate flag set here is the flag the login-result and proceed
 * collectors check before they start login.
 */
package com.brilaria.feature.launcher

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brilaria.core.domain.in_app_update.model.UpdateState
import com.brilaria.feature.app_update.model.AppUpdateType
import com.brilaria.feature.app_update.ui.AppUpdateActivity
import kotlinx.coroutines.flow.FlowCollector

class UpdateStatusCollector(
    private val activity: LinkingLauncherActivity,
    private val isUserAuthorized: Boolean,
    private val context: Context,
    private val updateInProgressState: MutableState<Boolean>,
) : FlowCollector<UpdateState?> {
    override suspend fun emit(value: UpdateState?) {
        // A null state or any state not listed here falls through and does nothing.
        when (value) {
            // SKIP and FINISHED only allow skipping the update; they start nothing themselves.
            UpdateState.SKIP -> activity.canSkipUpdate = true
            UpdateState.CANCELLED -> {
                // Only a user who is not authorized is sent to login on cancel; an authorized user
                // gets no action.
                if (!isUserAuthorized) {
                    activity.proceedToLogin()
                }
            }
            UpdateState.IN_PROGRESS -> {
                // The in-progress state is set only for an authorized user.
                if (isUserAuthorized) {
                    updateInProgressState.value = true
                }
            }
            UpdateState.FINISHED -> activity.canSkipUpdate = true
            UpdateState.CLOSE_APP -> activity.closeApp()
            UpdateState.MANUAL_FORCE_UPDATE -> {
                // Starts the forced update screen with the given context, then finishes the
                // launcher activity.
                context.startActivity(
                    AppUpdateActivity.newIntent(
                        activity,
                        AppUpdateType.FORCE,
                    )
                )
                activity.finish()
            }
            UpdateState.MANUAL_OPTIONAL_UPDATE -> {
                // Marks the optional update as manual and still allows skipping it.
                activity.isManualOptionalUpdate = true
                activity.canSkipUpdate = true
            }
            else -> {}
        }
    }
}
