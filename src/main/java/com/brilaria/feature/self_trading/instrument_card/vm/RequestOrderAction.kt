/*
 * Suspend action that stores a failed order request in the UI state as RequestOrderResult.Error,
 * built by instrumentOverviewHelper.handleRequestOrderError from the captured exception and the
 * current instrument.
 */
package com.brilaria.feature.self_trading.instrument_card.vm

import com.brilaria.feature.self_trading.instrument_card.overview.model.RequestOrderResult

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class RequestOrderAction(
    private val viewModel: InstrumentOverviewViewModel,
    private val error: Exception,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Suspends inside the update lambda until instrument emits a non-null value, which the
        // inline update allows, and update reruns the lambda if the state changed meanwhile.
        viewModel._uiState.update { state ->
            state.copy(
                requestOrderResult = RequestOrderResult.Error(
                    viewModel.instrumentOverviewHelper.handleRequestOrderError(
                        ex = error,
                        instrument = viewModel.instrument.filterNotNull().first(),
                    ),
                ),
            )
        }
    }
}
