package com.brilaria.feature.self_trading.instrument_list.vm

import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.designsystem.UiText
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Handles error when subscribing to instrument
 *
 * @param viewModel View model whose state receives the error
 */
internal class SubscribeErrorHandler(
    private val viewModel: InstrumentListViewModel
) : Function2<Exception, Nothing?, Unit> {
    override fun invoke(error: Exception, unused: Nothing?) {
        Timber.e(error, "Failed to subscribe to instrument")
        // Only errorMessage is set; isRefreshing and the rest of the state keep their current
        // values.
        viewModel._uiState.update {
            it.copy(errorMessage = UiText.DynamicString(error.toApiExceptionError().message))
        }
    }
}
