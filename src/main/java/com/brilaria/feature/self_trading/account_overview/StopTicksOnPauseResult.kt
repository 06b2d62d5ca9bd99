/*
 * Pause-or-dispose handler for a resume/pause lifecycle effect: when the screen pauses or leaves
 * composition, it stops the view model's tick updates.
 */
package com.brilaria.feature.self_trading.account_overview

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class StopTicksOnPauseResult(
    private val scope: LifecycleResumePauseEffectScope,
    private val viewModel: AccountOverviewViewModel,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        viewModel.stopTicksUpdate()
    }
}
