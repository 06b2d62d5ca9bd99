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
internal class FetchInstrumentsErrorHandler(
    val viewModel: InstrumentListViewModel
) : Function2<Exception, Nothing?, Unit> {
    override fun invoke(error: Exception, unused: Nothing?) {
        Timber.e(error, "Failed to fetch instruments")
        viewModel._uiState.update {
            // Ends the loading state along with the error, so a failed fetch does not leave it on.
            it.copy(
                isAllInstrumentsLoading = false,
                errorMessage = UiText.DynamicString(error.toApiExceptionError().message)
            )
        }
    }
}
