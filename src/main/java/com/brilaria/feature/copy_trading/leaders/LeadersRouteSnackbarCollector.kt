/*
 * Collects the UI actions from the copy rule sheet and shows each ShowSnackbar action's visuals
 * through ForexSnackbarDelegate, suspending in emit until the delegate call returns.
 */
package com.brilaria.feature.copy_trading.leaders

import com.quararo.copy_trading.rule_edit_copy.CopyRuleSheetViewModel
import com.brilaria.common.snackbar.ForexSnackbarDelegate

import kotlinx.coroutines.flow.FlowCollector

internal class LeadersRouteSnackbarCollector(
    private val snackbarDelegate: ForexSnackbarDelegate,
) : FlowCollector<CopyRuleSheetViewModel.UiAction> {

    override suspend fun emit(value: CopyRuleSheetViewModel.UiAction) {
        // ShowSnackbar is the only branch, and its visuals go to the delegate unchanged.
        when (value) {
            is CopyRuleSheetViewModel.UiAction.ShowSnackbar -> {
                snackbarDelegate.showSnackbar(value.visuals)
            }
        }
    }
}
