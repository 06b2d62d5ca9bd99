/*
 * Reacts to a paired update state and required flag by opening the forced app-update screen and
 * finishing this activity.
 */
package com.brilaria.feature.copy_trading.main

import com.brilaria.core.domain.in_app_update.model.UpdateState
import com.brilaria.feature.app_update.model.AppUpdateType
import com.brilaria.feature.app_update.ui.AppUpdateActivity

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateStateCollector(
    private val activity: CopyTradingActivity,
) : FlowCollector<Pair<UpdateState, Boolean>> {
    override suspend fun emit(value: Pair<UpdateState, Boolean>) {
        val (updateStatus, required) = value
        // Only the two manual states pass, and both open the FORCE type when required is true.
        if (updateStatus != UpdateState.MANUAL_FORCE_UPDATE &&
            updateStatus != UpdateState.MANUAL_OPTIONAL_UPDATE) return
        // A false flag skips even the manual states.
        if (!required) return
        val intent = AppUpdateActivity.newIntent(activity, AppUpdateType.FORCE)
        activity.startActivity(intent)
        activity.finish()
    }
}
