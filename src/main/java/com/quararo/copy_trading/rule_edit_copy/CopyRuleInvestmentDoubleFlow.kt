/*
 * Turns a sheet-state flow into a flow of parsed investment amounts by collecting upstream through
 * CopyRuleInvestmentDoubleCollector, giving one output per state.
 */
package com.quararo.copy_trading.rule_edit_copy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CopyRuleInvestmentDoubleFlow(
    private val upStream: Flow<CopyRuleSheetViewModel.CopyRuleSheetState>
): Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        upStream.collect(CopyRuleInvestmentDoubleCollector(collector))
    }
}
