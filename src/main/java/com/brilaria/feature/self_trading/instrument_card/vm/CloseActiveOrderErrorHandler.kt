package com.brilaria.feature.self_trading.instrument_card.vm

import kotlinx.coroutines.flow.update

internal class CloseActiveOrderErrorHandler(
    private val viewModel: InstrumentOverviewViewModel,
) : (Exception, Void?) -> Unit {
    override fun invoke(error: Exception, unused: Void?) {
        // Any failure only resets isCloseOrderLoading; the exception is otherwise ignored.
        viewModel._uiState.update { state -> state.copy(isCloseOrderLoading = false) }
    }
}
