/*
 * Models failed backend calls as a closed hierarchy and adds helpers that turn any throwable into
 * text for the user. Server failures keep the Retrofit response and a parsed Error body, while
 * network and application failures keep only the cause. toApiExceptionError unwraps an RxJava
 * CompositeException and turns every throwable into an Error, which getApiExceptionText then
 * searches for its most specific message. getErrorBodyField reads single fields from that Error's
 * raw JSON body.
 */
package com.brilaria.core.domain.utils

import io.reactivex.exceptions.CompositeException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.Response

/**
 * Failures of a backend call: the server answered with an error, the network failed, or the app
 * could not handle the call or its answer.
 */
sealed class ApiException(cause: Throwable) : Exception(cause) {

    /**
     * The server answered with an error status; [error] holds what its body said.
     */
    sealed class Server(cause: Throwable, val response: Response<*>?, val error: com.brilaria.core.util.Error) : ApiException(cause) {
        /**
         * These subclasses add no state and differ only in type, so code that reacts to a status
         * has to match on the class.
         */
        class Unauthorized(cause: Throwable, response: Response<*>?, error: com.brilaria.core.util.Error) : Server(cause, response, error)
        class Forbidden(cause: Throwable, response: Response<*>?, error: com.brilaria.core.util.Error) : Server(cause, response, error)
        class NotFound(cause: Throwable, response: Response<*>?, error: com.brilaria.core.util.Error) : Server(cause, response, error)
        class RequestTimeout(cause: Throwable, response: Response<*>?, error: com.brilaria.core.util.Error) : Server(cause, response, error)
        class PreconditionFailed(cause: Throwable, response: Response<*>?, error: com.brilaria.core.util.Error) : Server(cause, response, error)
        class UnprocessableContent(cause: Throwable, response: Response<*>?, error: com.brilaria.core.util.Error) : Server(cause, response, error)
        class InternalServerError(cause: Throwable, response: Response<*>?, error: com.brilaria.core.util.Error) : Server(cause, response, error)
        class BadGateway(cause: Throwable, response: Response<*>?, error: com.brilaria.core.util.Error) : Server(cause, response, error)
        class ServiceUnavailable(cause: Throwable, response: Response<*>?, error: com.brilaria.core.util.Error) : Server(cause, response, error)
        class GatewayTimeout(cause: Throwable, response: Response<*>?, error: com.brilaria.core.util.Error) : Server(cause, response, error)
        class Unknown(cause: Throwable, response: Response<*>?, error: com.brilaria.core.util.Error) : Server(cause, response, error)
    }

    /**
     * Transport failures; unlike Server, they carry no response and no parsed error body.
     */
    sealed class Network(cause: Throwable) : ApiException(cause) {
        class InputOutput(cause: Throwable) : Network(cause)

        /**
         * No connection; [message] is the localized [noNetworkError] text to show.
         */
        class NoInternet(cause: Throwable, val noNetworkError: String) : Network(cause) {
            /**
             * Replaces the default message, which the Exception(cause) constructor builds from the
             * cause's toString.
             */
            override val message: String get() = noNetworkError
        }
    }

    /**
     * Failures inside the app, such as parsing or adapting the Retrofit call; like Network, they
     * keep only the cause.
     */
    sealed class Application(cause: Throwable) : ApiException(cause) {
        class ParseError(cause: Throwable) : Application(cause)
        class Unknown(cause: Throwable) : Application(cause)
        class RetrofitCallAdaptError(cause: Throwable) : Application(cause)
    }
}

/**
 * Picks the text to show: the body message for server errors and the localized text when there is
 * no connection. FormatText.EMPTY covers input/output and application failures, so this function
 * gives them no message.
 */
@Suppress("MagicNumber")
fun ApiException.errorMessage(): FormatText {
    return when (this) {
        is ApiException.Server -> FormatText.Just(error.message)
        is ApiException.Network.NoInternet -> FormatText.Just(message)
        else -> FormatText.EMPTY
    }
}

/**
 * из composite exception берётся первое исключение, и по нему строится ошибка
 */
fun Throwable.toApiExceptionError(): com.brilaria.core.util.Error {
    // composite exception --> first exception
    val exception = if (this is CompositeException) {
        // An empty CompositeException falls back to itself, so its own message is used.
        if (exceptions.isNotEmpty()) exceptions.first() else this
    } else {
        this
    }

    // Only server failures carry a parsed Error; for anything else a new one is built below.
    return if (exception is ApiException.Server) {
        exception.error
    } else {
        // The throwable's message goes in as the text, or an empty string when it has none; the
        // other arguments are zero or empty.
        com.brilaria.core.util.Error(0, exception.message.orEmpty(), emptyList(), emptyList(), "")
    }
}

/**
 * Returns the most specific text: the first error of the first property, then the first top-level
 * error, then the message. Each step is null-safe, so an empty list or null field falls through to
 * the next; for example, no properties and errors ["Bad amount"] give "Bad amount".
 */
@Suppress("TooGenericExceptionCaught")
fun Throwable.getApiExceptionText(): String? {
    val apiException = toApiExceptionError()
    return apiException.properties?.firstOrNull()?.errors?.firstOrNull()
        ?: apiException.errors?.firstOrNull()
        ?: apiException.message
}

/**
 * Reads one top-level field of the raw JSON error body as text. A missing body or field gives
 * null. Malformed JSON, a body that is not an object or a field that is not a primitive throws
 * inside the try and also gives null. Example: body {"code":"X1"} with name "code" returns "X1".
 */
@Suppress("TooGenericExceptionCaught")
fun com.brilaria.core.util.Error.getErrorBodyField(name: String): String? {
    return try {
        errorBodyJson?.let {
            Json.parseToJsonElement(it).jsonObject[name]?.jsonPrimitive?.content
        }
    } catch (e: Throwable) {
        null
    }
}
