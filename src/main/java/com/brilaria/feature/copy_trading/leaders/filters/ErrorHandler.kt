/*
 * Handles a failed request by clearing the view model's loading flag, then showing the exception's
 * message.
 */
package com.brilaria.feature.copy_trading.leaders.filters

import kotlinx.coroutines.flow.update

internal class ErrorHandler(
    private val model: FilterViewModel
) : (Exception, Void?) -> Unit {
    override fun invoke(e: Exception, args: Void?) {
        model._uiState.update { state ->
            state.copy(
                loading = false,
            )
        }
        // A null message skips the error display; loading still ends.
        e.localizedMessage?.let { errorMessage ->
            model.showErrorMessage(message = errorMessage)
        }
    }
}
