package com.quararo.copy_trading.rule_edit_copy

import kotlinx.coroutines.flow.update

// Failure callback of the start-copy request: updates the sheet state.
private class CopyRuleSheetStartCopyFailure(
    private val model: CopyRuleSheetViewModel,
) : (Exception, Void?) -> Unit {
    /**
     * Both the exception and the second argument are ignored; the sheet closes and copying is enabled again.
     */
    override fun invoke(e: Exception, args: Void?) {
        model._uiState.update { it.copy(navigateBack = true, loading = false, canCopy = true) }
    }
}
