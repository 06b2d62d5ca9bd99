package com.brilaria.feature.self_trading.instrument_card.vm

import kotlinx.coroutines.flow.update

internal class CloseOrderByIdErrorHandler(
    private val viewModel: InstrumentOverviewViewModel,
) : (Exception, Void?) -> Unit {
    override fun invoke(error: Exception, unused: Void?) {
        // The error is neither logged nor surfaced here; only isCloseOrderLoading resets.
        viewModel._uiState.update { state -> state.copy(isCloseOrderLoading = false) }
    }
}
