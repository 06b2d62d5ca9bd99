/*
 * Turns any throwable from a network call into an ApiException subtype. HTTP errors are sorted by
 * status code through ServerErrorTypes. Each one carries the Retrofit response and an Error that
 * the caller-supplied extractor parses from the body, with getError completing that Error.
 * Unknown-host and connect failures become NoInternet with the injected message. Other IO errors,
 * JSON parse errors and all remaining throwables each get their own category.
 */
package com.brilaria.core.network.exceptions

import com.google.gson.JsonParseException
import com.brilaria.core.domain.utils.ApiException
import com.brilaria.core.network.di.qualifier.NoNetworkQualifierError
import com.brilaria.core.network.extractor.ResponseErrorMessageExtractor
import com.brilaria.core.util.Error
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

class ApiExceptionHelper(
    @NoNetworkQualifierError private val noNetworkError: String,
) {

    fun getApiException(
        throwable: Throwable,
        responseErrorMessageExtractor: ResponseErrorMessageExtractor,
    ): ApiException {
        // Branch order matters: UnknownHostException and ConnectException are IOException
        // subclasses, so their branch must stay above the IOException branch or they would be
        // reported as InputOutput.
        return when (throwable) {
            is HttpException -> {
                // Example: a 409 matches no entry, so from returns UNKNOWN and the else branch
                // builds Server.Unknown. Any status without its own branch ends up there too.
                when (ServerErrorTypes.from(throwable.code())) {
                    ServerErrorTypes.UNAUTHORIZED -> {
                        ApiException.Server.Unauthorized(
                            throwable,
                            throwable.response(),
                            getError(throwable, responseErrorMessageExtractor.getErrorResponse(throwable)),
                        )
                    }

                    ServerErrorTypes.FORBIDDEN -> {
                        ApiException.Server.Forbidden(
                            throwable,
                            throwable.response(),
                            getError(throwable, responseErrorMessageExtractor.getErrorResponse(throwable)),
                        )
                    }

                    ServerErrorTypes.NOT_FOUND -> {
                        ApiException.Server.NotFound(
                            throwable,
                            throwable.response(),
                            getError(throwable, responseErrorMessageExtractor.getErrorResponse(throwable)),
                        )
                    }

                    ServerErrorTypes.REQUEST_TIMEOUT -> {
                        ApiException.Server.RequestTimeout(
                            throwable,
                            throwable.response(),
                            getError(throwable, responseErrorMessageExtractor.getErrorResponse(throwable)),
                        )
                    }

                    ServerErrorTypes.PRECONDITION_FAILED -> {
                        ApiException.Server.PreconditionFailed(
                            throwable,
                            throwable.response(),
                            getError(throwable, responseErrorMessageExtractor.getErrorResponse(throwable)),
                        )
                    }

                    ServerErrorTypes.UNPROCESSABLE_CONTENT -> {
                        ApiException.Server.UnprocessableContent(
                            throwable,
                            throwable.response(),
                            getError(throwable, responseErrorMessageExtractor.getErrorResponse(throwable)),
                        )
                    }

                    ServerErrorTypes.INTERNAL_SERVER_ERROR -> {
                        ApiException.Server.InternalServerError(
                            throwable,
                            throwable.response(),
                            getError(throwable, responseErrorMessageExtractor.getErrorResponse(throwable)),
                        )
                    }

                    ServerErrorTypes.BAD_GATEWAY -> {
                        ApiException.Server.BadGateway(
                            throwable,
                            throwable.response(),
                            getError(throwable, responseErrorMessageExtractor.getErrorResponse(throwable)),
                        )
                    }

                    ServerErrorTypes.SERVICE_UNAVAILABLE -> {
                        ApiException.Server.ServiceUnavailable(
                            throwable,
                            throwable.response(),
                            getError(throwable, responseErrorMessageExtractor.getErrorResponse(throwable)),
                        )
                    }

                    ServerErrorTypes.GATEWAY_TIMEOUT -> {
                        ApiException.Server.GatewayTimeout(
                            throwable,
                            throwable.response(),
                            getError(throwable, responseErrorMessageExtractor.getErrorResponse(throwable)),
                        )
                    }

                    else -> {
                        ApiException.Server.Unknown(
                            throwable,
                            throwable.response(),
                            getError(throwable, responseErrorMessageExtractor.getErrorResponse(throwable)),
                        )
                    }
                }
            }

            is UnknownHostException,
            is ConnectException,
                -> getNoNetworkException()

            is IOException -> ApiException.Network.InputOutput(throwable)
            is JsonParseException,
            is JSONException,
                -> ApiException.Application.ParseError(throwable)

            else -> ApiException.Application.Unknown(throwable)
        }
    }

    // Falls back to the HTTP status message and code when the parsed error lacks them.
    private fun getError(
        httpException: HttpException,
        error: Error,
    ): Error {
        // Example: a 404 whose parsed Error has code 0 and an empty message yields code 404 and
        // the HTTP reason phrase from the exception.
        val message =
            if (error.message.isNullOrEmpty()) httpException.message() else error.message
        // Code 0 counts as unset, so a body that really reports code 0 also gets the HTTP status
        // in its place.
        val code = if (error.code == 0) {
            httpException.code()
        } else {
            error.code
        }
        // The errors list, properties and raw body JSON pass through unchanged.
        return Error(
            code,
            message!!,
            error.errors,
            error.properties,
            error.errorBodyJson,
        )
    }

    /**
     * Also public for direct use. The cause is a new Throwable carrying the fixed English text,
     * while noNetworkError is the message stored on the exception.
     */
    fun getNoNetworkException(): ApiException.Network.NoInternet {
        return ApiException.Network.NoInternet(
            Throwable(NO_INTERNET_CONNECTION),
            noNetworkError,
        )
    }

    companion object {
        /**
         * Used only as the cause text, separate from the injected user-facing message.
         */
        const val NO_INTERNET_CONNECTION = "No network connection"
    }

    /**
     * Maps the HTTP status codes that get a dedicated exception type. UNKNOWN uses -1, which is
     * not a real HTTP status, and serves as the fallback.
     */
    enum class ServerErrorTypes(val code: Int) {
        UNAUTHORIZED(code = 401),
        FORBIDDEN(code = 403),
        NOT_FOUND(code = 404),
        REQUEST_TIMEOUT(code = 408),
        PRECONDITION_FAILED(code = 412),
        UNPROCESSABLE_CONTENT(code = 422),
        INTERNAL_SERVER_ERROR(code = 500),
        BAD_GATEWAY(code = 502),
        SERVICE_UNAVAILABLE(code = 503),
        GATEWAY_TIMEOUT(code = 504),
        UNKNOWN(code = -1),
        ;

        companion object {
            fun from(
                currentCode: Int,
            ): ServerErrorTypes {
                return try {
                    // A linear scan over the entries; first throws NoSuchElementException when no
                    // code matches, and the catch turns that into UNKNOWN.
                    ServerErrorTypes.entries.first { it.code == currentCode }
                } catch (e: Exception) {
                    UNKNOWN
                }
            }
        }
    }
}
