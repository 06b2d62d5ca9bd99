/*
 * Recomputes canCopy for each emitted state, requiring both the investment input and the rule name
 * input to be valid.
 */
package com.quararo.copy_trading.rule_edit_copy

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CopyRuleSheetValidityCollector(private val viewModel: CopyRuleSheetViewModel): FlowCollector<CopyRuleSheetViewModel.CopyRuleSheetState> {
    override suspend fun emit(state: CopyRuleSheetViewModel.CopyRuleSheetState) {
        val investmentInputValid = state.investmentInput.validationResult.isValid()
        val ruleNameValid = state.ruleNameInput.validationResult.isValid()
        // Loading is read from the current state inside update, not from the emitted state, so a
        // running copy keeps canCopy false.
        viewModel._uiState.update { it.copy(canCopy = investmentInputValid && ruleNameValid && !it.loading) }
    }
}
