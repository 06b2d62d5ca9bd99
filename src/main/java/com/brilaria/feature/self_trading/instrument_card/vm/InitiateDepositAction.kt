/*
 * Suspend action that routes a deposit request on the instrument overview view model. When
 * isDeposit is true, it checks canAddMoreDemoFunds against the current available funds, emits
 * either OpenDemoDeposit or OpenDepositLimitWarning, and then clears isDepositLoading itself.
 * Otherwise it hands off to openDeposit and does not touch that flag here.
 */
package com.brilaria.feature.self_trading.instrument_card.vm

import com.brilaria.core.util.amount.canAddMoreDemoFunds
import kotlinx.coroutines.flow.update

internal class InitiateDepositAction(
    private val isDeposit: Boolean,
    private val viewModel: InstrumentOverviewViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (isDeposit) {
            if (canAddMoreDemoFunds(viewModel.availableFundsAmount.value)) {
                viewModel._uiActions.emit(
                    InstrumentOverviewViewModel.UiAction.OpenDemoDeposit,
                )
            } else {
                viewModel._uiActions.emit(
                    InstrumentOverviewViewModel.UiAction.OpenDepositLimitWarning,
                )
            }
            viewModel._uiState.update { state -> state.copy(isDepositLoading = false) }
        } else {
            viewModel.openDeposit()
        }
    }
}
