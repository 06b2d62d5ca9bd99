/*
 * Error callback for a failed instrument subscription that logs the exception with Timber and
 * shows its API error message in errorMessage as a dynamic string.
 */
package com.brilaria.feature.self_trading.instrument_card.vm

import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.designsystem.UiText
import kotlinx.coroutines.flow.update

import timber.log.Timber

internal class SubscribeErrorHandler(
    private val viewModel: InstrumentOverviewViewModel,
) : (Exception, Void?) -> Unit {
    override fun invoke(error: Exception, unused: Void?) {
        Timber.e(error, "Failed to subscribe to instrument")
        viewModel._uiState.update { state ->
            state.copy(errorMessage = UiText.DynamicString(error.toApiExceptionError().message))
        }
    }
}
