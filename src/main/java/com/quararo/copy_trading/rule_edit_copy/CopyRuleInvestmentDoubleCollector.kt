/*
 * Maps each sheet state to its investment input parsed as a Double, and emits null downstream when
 * the text does not parse.
 */
package com.quararo.copy_trading.rule_edit_copy

import kotlinx.coroutines.flow.FlowCollector

class CopyRuleInvestmentDoubleCollector(
    private val downStream: FlowCollector<Double?>
): FlowCollector<CopyRuleSheetViewModel.CopyRuleSheetState> {
    override suspend fun emit(value: CopyRuleSheetViewModel.CopyRuleSheetState) {
        downStream.emit(value.investmentInput.input.toDoubleOrNull())
    }
}
