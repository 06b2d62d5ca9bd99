package com.quararo.copy_trading.rule_edit_copy

import kotlinx.coroutines.flow.update

// Failure callback of the start-copy request: updates the sheet state.
private class CopyRuleSheetStartCopyFailure(
    private val model: CopyRuleSheetViewModel,
) : (Exception, Void?) -> Unit {
    /**
     * The sheet closes, copying is enabled again and the error snackbar shows.
     */
    override fun invoke(e: Exception, args: Void?) {
        model._uiState.update { it.copy(navigateBack = true, loading = false, canCopy = true) }
        model.showErrorSnackbar()
    }
}
