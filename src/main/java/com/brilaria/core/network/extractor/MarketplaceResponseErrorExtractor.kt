/*
 * Reads a failed response's error body as a JSON object and builds an Error with code 0. Its
 * message is the top-level "error" string, or the localized unknown-error text when that field is
 * absent. A missing body, a body that isn't a JSON object, or any parse failure yields code 0 with
 * an empty message, so a caller such as ApiExceptionHelper.getError can fill both from the HTTP
 * status.
 */
package com.brilaria.core.network.extractor

import com.google.gson.JsonParser
import com.brilaria.core.util.Error
import com.brilaria.designsystem.localization.Localization
import java.io.InputStreamReader
import retrofit2.HttpException
import timber.log.Timber

class MarketplaceResponseErrorExtractor(
    private val localization: Localization
) : ResponseErrorMessageExtractor {

    override fun getErrorResponse(exception: HttpException): Error {
        return exception.response()
            ?.errorBody()
            ?.let {
                try {
                    // Reading byteStream consumes the body, so it can't be read again afterwards.
                    // asJsonObject throws on arrays or primitives, which the catch below handles.
                    val jsonObject = JsonParser
                        .parseReader(InputStreamReader(it.byteStream()))
                        .asJsonObject
                    val error = if (jsonObject.has(PARAM_ERROR)) {
                        // asString throws if the field is an object or array; that also falls into
                        // the catch.
                        jsonObject.get(PARAM_ERROR).asString
                    } else {
                        localization.get("error_unknown")
                    }

                    Error(0, error!!, emptyList(), emptyList(), "")
                } catch (ex: Exception) {
                    Timber.e(ex, "Failed to parse error body")
                    Error(0, "", emptyList(), emptyList(), "")
                }
            } ?: Error(0, "", emptyList(), emptyList(), "")
    }

    companion object {
        private const val PARAM_ERROR = "error"
    }
}
