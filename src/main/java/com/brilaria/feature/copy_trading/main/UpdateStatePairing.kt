/*
 * Combines an update state and its required flag into the Pair<UpdateState, Boolean> shape that
 * UpdateStateCollector receives.
 */
package com.brilaria.feature.copy_trading.main

import com.brilaria.core.domain.in_app_update.model.UpdateState

internal class UpdateStatePairing {
    fun pair(
        state: UpdateState,
        isRequired: Boolean
    ): Pair<UpdateState, Boolean> = state to isRequired
}
