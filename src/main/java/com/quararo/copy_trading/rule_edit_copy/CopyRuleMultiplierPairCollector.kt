/*
 * Forwards each sheet state as a pair of its multiplier value and raw investment text, without
 * parsing or filtering either one.
 */
package com.quararo.copy_trading.rule_edit_copy

import kotlinx.coroutines.flow.FlowCollector

class CopyRuleMultiplierPairCollector(private val downStream: FlowCollector<Pair<Double?, String>>): FlowCollector<CopyRuleSheetViewModel.CopyRuleSheetState> {
    override suspend fun emit(state: CopyRuleSheetViewModel.CopyRuleSheetState) {
        downStream.emit(Pair(state.multiplierValue, state.investmentInput.input))
    }
}
