/*
 * Turns each one-off UI action from the copy trading view model into a snackbar, a switch to the
 * self trading activity, a logout or a maintenance sheet. It is a FlowCollector, so the collecting
 * coroutine runs emit once per action, in emission order.
 */
package com.brilaria.feature.copy_trading.main

import com.brilaria.common.navigation.NavigationIntents
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.core.common.R
import kotlinx.coroutines.flow.FlowCollector

internal class UiActionCollector(
    private val snackbarDelegate: ForexSnackbarDelegate,
    private val activity: CopyTradingActivity,
) : FlowCollector<CopyTradingViewModel.UiAction> {

    override suspend fun emit(value: CopyTradingViewModel.UiAction) {
        when (value) {
            is CopyTradingViewModel.UiAction.ShowSnackbar -> snackbarDelegate.showSnackbar(value.visuals)
            CopyTradingViewModel.UiAction.NavigateToSelfTrading -> {
                val selfTradingIntent = NavigationIntents.SELF_TRADING.intent
                activity.startActivity(selfTradingIntent)
                // Called right after startActivity so that these enter and exit animations apply
                // to that transition.
                activity.overridePendingTransition(
                    R.anim.left_to_center_alpha,
                    R.anim.exit_animation,
                )
            }
            CopyTradingViewModel.UiAction.NavigateToLogOut -> {
                activity.doLogout()
            }
            is CopyTradingViewModel.UiAction.NavigateToMaintenance -> {
                // Maintenance is shown as a bottom sheet through the activity's view model rather
                // than by navigating away.
                activity.vm.showMaintenanceBottomSheet(true)
            }
        }
    }

}
