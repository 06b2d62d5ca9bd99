package com.brilaria.core.domain.utils

import io.reactivex.exceptions.CompositeException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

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
        // An empty composite falls back to the composite itself, so its own message is used.
        if (exceptions.isNotEmpty()) exceptions.first() else this
    } else {
        this
    }

    return if (exception is ApiException.Server) {
        exception.error
    } else {
        // Non-server errors get code 0 and the throwable's message, or empty text when it has
        // none.
        com.brilaria.core.util.Error(0, exception.message.orEmpty(), emptyList(), emptyList(), "")
    }
}

@Suppress("TooGenericExceptionCaught")
fun Throwable.getApiExceptionText(): String? {
    val apiException = toApiExceptionError()
    // Order of preference: the first property's first error, then the first general error, then
    // the message.
    return apiException.properties?.firstOrNull()?.errors?.firstOrNull()
        ?: apiException.errors?.firstOrNull()
        ?: apiException.message
}

@Suppress("TooGenericExceptionCaught")
fun com.brilaria.core.util.Error.getErrorBodyField(name: String): String? {
    return try {
        errorBodyJson?.let {
            // A missing key, a body that is not an object, or malformed JSON all give null.
            Json.parseToJsonElement(it).jsonObject[name]?.jsonPrimitive?.content
        }
    } catch (e: Throwable) {
        null
    }
}
