/*
 * Turns a failed reset-code request into an error message on the view model's state and ends its
 * loading state. It is passed as the onError callback of fold.
 */
package com.brilaria.feature.auth.shared_data.password

import com.brilaria.core.domain.utils.getApiExceptionText
import timber.log.Timber

internal class ResetPasswordErrorHandler(
    private val model: AuthorizationPasswordViewModel,
) : (Exception, Nothing?) -> Unit {
    override fun invoke(ex: Exception, errorBody: Nothing?) {
        var errorText = "An error has occurred. Please try again."
        try {
            val apiExceptionText = ex.getApiExceptionText()
            if (apiExceptionText != null) {
                errorText = apiExceptionText
            }
        } catch (e: Exception) {
            Timber.w("Failed to parse error")
        }
        model.state = model.state.copy(
            error = errorText,
            loading = false,
        )
    }
}
