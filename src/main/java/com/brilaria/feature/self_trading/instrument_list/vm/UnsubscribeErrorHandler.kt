package com.brilaria.feature.self_trading.instrument_list.vm

import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.designsystem.UiText
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Handles error when unsubscribing from instrument
 * @param viewModel View model whose state receives the error
 */
internal class UnsubscribeErrorHandler(
    private val viewModel: InstrumentListViewModel
) : Function2<Exception, Nothing?, Unit> {
    override fun invoke(error: Exception, unused: Nothing?) {
        Timber.e(error, "Failed to unsubscribe from instrument")
        // Unlike the fetch error handler, this leaves isRefreshing untouched and sets only the
        // error message.
        viewModel._uiState.update {
            it.copy(errorMessage = UiText.DynamicString(error.toApiExceptionError().message))
        }
    }
}
