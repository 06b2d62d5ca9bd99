package com.quararo.copy_trading.rule_edit_copy

import kotlinx.coroutines.flow.update

class CopyRuleStartCopyFailureHandler(private val viewModel: CopyRuleSheetViewModel): (Exception, Void?) -> Unit {
    /**
     * The exception and args are not inspected; any failure closes the sheet and enables copying again.
     */
    override fun invoke(exception: Exception, args: Void?) {
        viewModel._uiState.update { it.copy(navigateBack = true, loading = false, canCopy = true) }
    }
}
