/*
 * Maps a user-creation exception to UiText. It uses the raw message when the converted error has
 * no properties, and otherwise the API exception text. A localized generic message is the
 * fallback.
 */
package com.brilaria.feature.auth.registration.personal_data

import com.brilaria.core.domain.utils.getApiExceptionText
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization

fun handleCreateUserError(
    localization: Localization,
    ex: Exception
): UiText {
    val genericError = localization.get("auth_unexpected_error").asUiText

    // If converting the exception or reading its text throws, the generic text is returned
    // instead.
    try {
        val error = ex.toApiExceptionError()
        if (error.properties == null) return ex.message?.let { UiText.DynamicString(it) } ?: genericError

        ex.getApiExceptionText()?.let { userError ->
            return UiText.DynamicString(userError)
        }

    } catch (e: Exception) {
        return genericError
    }
    return genericError
}
