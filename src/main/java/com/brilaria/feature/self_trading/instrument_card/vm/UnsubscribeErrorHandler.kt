/*
 * Error callback for a failed instrument unsubscription that logs the exception with Timber and
 * puts the API error message into errorMessage as a dynamic string, replacing any earlier message.
 */
package com.brilaria.feature.self_trading.instrument_card.vm

import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.designsystem.UiText
import kotlinx.coroutines.flow.update

import timber.log.Timber

internal class UnsubscribeErrorHandler(
    private val viewModel: InstrumentOverviewViewModel,
) : (Exception, Void?) -> Unit {
    override fun invoke(error: Exception, unused: Void?) {
        Timber.e(error, "Failed to unsubscribe from instrument")
        viewModel._uiState.update { state ->
            state.copy(errorMessage = UiText.DynamicString(error.toApiExceptionError().message))
        }
    }
}
