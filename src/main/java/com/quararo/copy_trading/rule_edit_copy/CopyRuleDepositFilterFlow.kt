/*
 * Filters a Double flow by collecting it through CopyRuleDepositFilterCollector, which drops each
 * value while the copy rule has a scale.
 */
package com.quararo.copy_trading.rule_edit_copy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CopyRuleDepositFilterFlow(
    private val upStream: Flow<Double>,
    private val viewModel: CopyRuleSheetViewModel,
): Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upStream.collect(CopyRuleDepositFilterCollector(collector, viewModel))
    }
}
