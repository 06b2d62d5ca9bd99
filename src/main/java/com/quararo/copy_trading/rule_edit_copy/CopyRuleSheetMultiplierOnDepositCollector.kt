/*
 * For each deposit value, asks the validator for the matching multiplier, clamps it to
 * MULTIPLIER_MIN..MULTIPLIER_MAX, formats it for display and stores it as the state's multiplier
 * text.
 */
package com.quararo.copy_trading.rule_edit_copy

import com.brilaria.core.util.extension.toDisplayFormat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CopyRuleSheetMultiplierOnDepositCollector(private val viewModel: CopyRuleSheetViewModel): FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        viewModel._uiState.update {
            it.copy(multiplier = viewModel.copyRuleValidator.getMultiplierOnDepositChange(value).coerceAtLeast(CopyRuleSheetViewModel.MULTIPLIER_MIN).coerceAtMost(CopyRuleSheetViewModel.MULTIPLIER_MAX).toDisplayFormat())
        }
    }
}
