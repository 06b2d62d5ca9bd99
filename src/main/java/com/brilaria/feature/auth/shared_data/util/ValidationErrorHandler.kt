/*
 * Converts an exception from an auth validation request into a ValidationError that carries
 * display text and a flag for the action button. The parsed API error decides which branch
 * applies. When the resulting message equals the value of the given checkType, onActionButton is
 * set. Unrecognized cases get a localized generic message and are logged as warnings.
 */
package com.brilaria.feature.auth.shared_data.util

import com.brilaria.core.domain.utils.ApiException
import com.brilaria.core.domain.utils.getApiExceptionText
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.auth.shared_data.model.ValidationError
import com.brilaria.feature.auth.shared_data.model.ValidationErrorType
import timber.log.Timber

internal fun handleValidationError(
    ex: Exception,
    checkType: ValidationErrorType? = null,
    localization: Localization,
): ValidationError {
    val error = ex.toApiExceptionError()
    // A server error's parsed message is used when present; otherwise the API text is used. Any
    // other exception with a message falls back to the generic error.
    return if (error.message.isNullOrEmpty()) {
        ex.getApiExceptionText()?.let { message ->
            ValidationError(
                message = UiText.DynamicString(message),
                onActionButton = message == checkType?.value,
            )
        } ?: localization.genericError(ex)
    } else if (ex is ApiException.Server) {
        val message = error.message
        // With a null checkType the message is compared against null, so the flag stays false for
        // any non-null message.
        ValidationError(
            message = UiText.DynamicString(message),
            onActionButton = message == checkType?.value,
        )
    } else {
        localization.genericError(ex)
    }
}

private fun Localization.genericError(ex: Exception): ValidationError {
    // Logged here so that every fallback path records the original exception.
    Timber.w(ex, "Could not process error message")
    return ValidationError(
        message = get("auth_unexpected_error").asUiText,
    )
}
