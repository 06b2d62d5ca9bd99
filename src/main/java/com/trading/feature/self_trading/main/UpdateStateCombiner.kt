/*
 * Lets an update state be called with a flag to build the pair that UpdateRequiredCollector
 * consumes.
 */
package com.trading.feature.self_trading.main

import com.brilaria.core.domain.in_app_update.model.UpdateState

internal operator fun UpdateState.invoke(
    isRequired: Boolean,
): Pair<UpdateState, Boolean> {
    return this to isRequired
}
