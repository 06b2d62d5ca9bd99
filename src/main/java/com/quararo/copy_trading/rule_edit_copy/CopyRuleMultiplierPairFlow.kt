/*
 * Exposes a sheet-state flow as (multiplierValue, investment text) pairs by collecting upstream
 * through CopyRuleMultiplierPairCollector, so every state yields one pair, repeats included.
 */
package com.quararo.copy_trading.rule_edit_copy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CopyRuleMultiplierPairFlow(private val upStream: Flow<CopyRuleSheetViewModel.CopyRuleSheetState>): Flow<Pair<Double?, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<Double?, String>>) {
        upStream.collect(CopyRuleMultiplierPairCollector(collector))
    }
}
