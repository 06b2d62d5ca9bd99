/*
 * Error callback for opening a deposit that ignores the exception and only clears
 * isDepositLoading, so the loading state ends.
 */
package com.brilaria.feature.self_trading.instrument_card.vm

import kotlinx.coroutines.flow.update

internal class OpenDepositErrorHandler(
    private val viewModel: InstrumentOverviewViewModel,
) : (Exception, Void?) -> Unit {
    override fun invoke(error: Exception, unused: Void?) {
        viewModel._uiState.update { state -> state.copy(isDepositLoading = false) }
    }
}
