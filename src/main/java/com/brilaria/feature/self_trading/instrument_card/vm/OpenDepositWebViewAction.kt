/*
 * Percent-encodes depositUrl, emits it in an OpenDepositWebView action, then clears
 * isDepositLoading.
 */
package com.brilaria.feature.self_trading.instrument_card.vm

import android.net.Uri
import kotlinx.coroutines.flow.update

internal class OpenDepositWebViewAction(
    private val viewModel: InstrumentOverviewViewModel,
    private val depositUrl: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val encodedUrl = Uri.encode(depositUrl)
        viewModel._uiActions.emit(
            InstrumentOverviewViewModel.UiAction.OpenDepositWebView(encodedUrl),
        )
        viewModel._uiState.update { state -> state.copy(isDepositLoading = false) }
    }
}
