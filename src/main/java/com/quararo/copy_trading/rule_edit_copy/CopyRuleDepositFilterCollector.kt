package com.quararo.copy_trading.rule_edit_copy

import kotlinx.coroutines.flow.FlowCollector

class CopyRuleDepositFilterCollector(
    private val downStream: FlowCollector<Double>,
    private val viewModel: CopyRuleSheetViewModel
): FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        // Deposit changes only drive the multiplier when the rule has no scale set
        if (viewModel.copyRule.scale != null) return
        // The scale is read for each value, so a scale change applies from the next emission.
        downStream.emit(value)
    }
}
