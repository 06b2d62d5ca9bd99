/*
 * Receives CopyRuleSheetViewModel UI actions as a flow collector and passes each ShowSnackbar
 * action's visuals to the snackbar delegate for display.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview

import com.quararo.copy_trading.rule_edit_copy.CopyRuleSheetViewModel
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarCollector(
    private val snackbarDelegate: ForexSnackbarDelegate,
) : FlowCollector<CopyRuleSheetViewModel.UiAction> {

    override suspend fun emit(value: CopyRuleSheetViewModel.UiAction) {
        // ShowSnackbar is the only action with a branch here, so any other action would be
        // ignored.
        when (value) {
            is CopyRuleSheetViewModel.UiAction.ShowSnackbar -> snackbarDelegate.showSnackbar(value.visuals)
        }
    }
}
