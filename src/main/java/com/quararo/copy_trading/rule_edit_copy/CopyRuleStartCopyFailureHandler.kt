package com.quararo.copy_trading.rule_edit_copy

import kotlinx.coroutines.flow.update

class CopyRuleStartCopyFailureHandler(private val viewModel: CopyRuleSheetViewModel): (Exception, Void?) -> Unit {
    /**
     * Any failure closes the sheet, enables copying again and shows the error snackbar.
     */
    override fun invoke(exception: Exception, args: Void?) {
        viewModel._uiState.update { it.copy(navigateBack = true, loading = false, canCopy = true) }
        viewModel.showErrorSnackbar()
    }
}
