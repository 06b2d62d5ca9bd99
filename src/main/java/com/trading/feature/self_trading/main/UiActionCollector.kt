/*
 * Collects the view model's UiAction stream and turns each action into an effect on the activity:
 * a snackbar, opening self trading with a transition, logging out, or showing the maintenance
 * bottom sheet.
 */
package com.trading.feature.self_trading.main

import com.brilaria.common.navigation.NavigationIntents
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.core.common.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each UiAction from the view model into its effect inside this activity.
 */
internal class UiActionCollector(
    private val snackbarDelegate: ForexSnackbarDelegate,
    private val activity: MainActivity,
) : FlowCollector<MainViewModel.UiAction> {

    override suspend fun emit(value: MainViewModel.UiAction) {
        when (value) {
            is MainViewModel.UiAction.ShowSnackbar -> snackbarDelegate.showSnackbar(value.visuals)
            MainViewModel.UiAction.NavigateToSelfTrading -> {
                activity.startActivity(NavigationIntents.SELF_TRADING.intent)
                // Unlike the nav host's self-trading callback, which enters with
                // right_to_center_alpha, this path enters with left_to_center_alpha.
                activity.overridePendingTransition(R.anim.left_to_center_alpha, R.anim.exit_animation)
            }
            MainViewModel.UiAction.NavigateToLogOut -> activity.doLogout()
            MainViewModel.UiAction.NavigateToMaintenance -> activity.vm.showMaintenanceBottomSheet(true)
        }
    }
}
