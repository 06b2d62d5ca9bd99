package com.brilaria.feature.self_trading.instrument_list.vm

import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.designsystem.UiText
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Handles error when fetching instruments from data source
 *
 * @param viewModel View model whose state receives the error
 */
private class FetchInstrumentsErrorHandler(
    val viewModel: InstrumentListViewModel
) : Function2<Exception, Nothing?, Unit> {
    override fun invoke(error: Exception, unused: Nothing?) {
        Timber.e(error, "Failed to fetch instruments")
        viewModel._uiState.update {
            // Sets isRefreshing to false along with the error, so a failed fetch also ends the
            // refresh state instead of leaving it on.
            it.copy(
                isRefreshing = false,
                errorMessage = UiText.DynamicString(error.toApiExceptionError().message)
            )
        }
    }
}
