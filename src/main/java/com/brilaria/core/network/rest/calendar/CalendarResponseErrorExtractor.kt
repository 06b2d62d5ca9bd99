/*
 * Turns a Retrofit HttpException into an app Error with a single message, trying sources in order.
 * First it reads the "error" field of the JSON error body. If that is empty or parsing fails, it
 * uses the HTTP status reason phrase. If that is empty too, it uses the exception's own message.
 */
package com.brilaria.core.network.rest.calendar

import com.google.gson.JsonParser
import com.brilaria.core.network.extractor.ResponseErrorMessageExtractor
import com.brilaria.core.util.Error
import com.brilaria.designsystem.localization.Localization
import java.io.InputStreamReader
import retrofit2.HttpException
import timber.log.Timber

class CalendarResponseErrorExtractor(
    private val localization: Localization
) : ResponseErrorMessageExtractor {

    override fun getErrorResponse(exception: HttpException): Error {
        var errorMessage = ""

        exception.response()?.let { response ->
            // Try to get error from body first
            response.errorBody()?.let { body ->
                try {
                    val reader = InputStreamReader(body.byteStream())
                    val jsonElements = JsonParser.parseReader(reader).asJsonObject
                    errorMessage = if (jsonElements.has(PARAM_ERROR)) {
                        jsonElements.get(PARAM_ERROR).asString
                    } else ""

                    // Any message containing the substring "null" is swapped for the localized
                    // unknown-error text. For example, both "null" and "field null value" are
                    // replaced.
                    if (errorMessage.isNotEmpty() && errorMessage.contains("null")) {
                        errorMessage = localization.get("error_unknown")
                    }
                } catch (e: Exception) {
                    // A malformed or non-object body is only logged. The message stays as it was,
                    // so the fallbacks below still apply.
                    Timber.e(e, "Failed to parse error body")
                }
            }

            // Fallback: if the body gave no message (or parsing failed),
            // grab the message from the HTTP spec (e.g. "Too Many Requests")
            if (errorMessage.isEmpty()) {
                errorMessage = response.message()
            }
        }

        if (errorMessage.isEmpty()) {
            errorMessage = exception.message()
        }

        // Only the message is filled in. The code is always 0, the lists are empty and the last
        // field is an empty string.
        return Error(0, errorMessage, emptyList(), emptyList(), "")
    }

    companion object {

        private const val PARAM_ERROR = "error"
    }
}
