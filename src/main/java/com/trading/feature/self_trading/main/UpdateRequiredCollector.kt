/*
 * Reacts to pairs of update state and required flag by opening the forced update screen and
 * closing this activity.
 */
package com.trading.feature.self_trading.main

import com.brilaria.core.domain.in_app_update.model.UpdateState
import com.brilaria.feature.app_update.model.AppUpdateType
import com.brilaria.feature.app_update.ui.AppUpdateActivity

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateRequiredCollector(
    private val activity: MainActivity,
) : FlowCollector<Pair<UpdateState, Boolean>> {
    override suspend fun emit(pair: Pair<UpdateState, Boolean>) {
        val (updateStatus, isRequired) = pair
        when (updateStatus) {
            UpdateState.MANUAL_FORCE_UPDATE, UpdateState.MANUAL_OPTIONAL_UPDATE -> {
                // Both manual states, even the optional one, open the FORCE update screen when the
                // flag is set; any other state, or a false flag, does nothing.
                if (isRequired) {
                    val intent = AppUpdateActivity.newIntent(activity, AppUpdateType.FORCE)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            else -> {}
        }
    }
}
