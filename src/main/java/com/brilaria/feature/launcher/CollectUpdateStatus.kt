/*
 * Feeds the in-app update status flow into an UpdateStatusCollector, but only while the web view
 * flag is true.
 */
package com.brilaria.feature.launcher

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun collectUpdateStatus(
    isWebViewEnabled: State<Boolean?>,
    activity: LinkingLauncherActivity,
    isUserAuthorized: Boolean,
    context: Context,
    updateInProgressState: MutableState<Boolean>,
) {
    // A null or false flag skips collection and returns at once; otherwise collect suspends for as
    // long as the flow runs.
    isWebViewEnabled.takeIf { it.value == true }
        ?.let {
            activity.inAppUpdateManager.updateStatus.collect(
                UpdateStatusCollector(activity, isUserAuthorized, context, updateInProgressState)
            )
        }
}
