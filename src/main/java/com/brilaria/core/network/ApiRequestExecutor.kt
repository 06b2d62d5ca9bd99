/*
 * Wraps Retrofit calls so callers get a body or a NetworkException instead of a raw Response.
 * execute and executeVoid go through executeInternal, which returns the body of a successful
 * response and turns failures into NetworkException.Exception or NetworkException.Unknown. The two
 * error-type variants return a NetworkResult holding either the body or the error body parsed by
 * the shared mapper. Each try block rethrows CancellationException first, so coroutine
 * cancellation passes through unchanged.
 */
package com.brilaria.core.network

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.brilaria.core.domain.network.NetworkResult
import com.brilaria.core.network.model.common.NetworkException
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.CancellationException

class ApiRequestExecutor @Inject constructor() {

    /**
     * Public because the inline functions below read it, and public inline functions may only use
     * public members; unknown JSON fields in error bodies are ignored instead of failing the
     * parse.
     */
    val mapper: ObjectMapper = ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    suspend fun executeVoid(
        call: suspend () -> Response<Unit>
    ) {
        // Unit as the fallback lets a success with no body, such as a 204, pass the requireNotNull
        // check.
        executeInternal(call, Unit)
    }

    @Suppress("TooGenericExceptionCaught", "RedundantSuppression")
    inline fun <reified T, reified E> executeWithErrorType(
        call: () -> Response<T>
    ): NetworkResult<T, E> {
        try {
            val response = call()

            val errorBody = response.errorBody()
            return when {
                response.isSuccessful -> {
                    // A successful response without a body throws here and surfaces as
                    // NetworkException.Unknown.
                    val body = requireNotNull(response.body())
                    NetworkResult(body, null)
                }

                errorBody != null -> {
                    val errorContent = errorBody.charStream().readText()
                    // If the error body cannot be parsed into E, the exception reaches the generic
                    // catch and becomes Unknown.
                    val errorModel = mapper.readValue(errorContent, E::class.java)

                    NetworkResult(null, errorModel)
                }

                else -> throw NetworkException.Exception(response.code(), response.message())
            }
        } catch (e: CancellationException) {
            // Rethrown before the generic catch so cancellation is not logged or turned into
            // Unknown.
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            throw NetworkException.Unknown
        }
    }

    suspend fun <T> execute(
        call: suspend () -> Response<T>
    ): T {
        return executeInternal(call)
    }

    @Suppress("TooGenericExceptionCaught", "RedundantSuppression")
    private suspend fun <T> executeInternal(
        call: suspend () -> Response<T>,
        defaultBody: T? = null
    ): T {
        try {
            val response = call()
            if (response.isSuccessful) {
                // The body takes priority over defaultBody; for execute, defaultBody is null, so a
                // body-less success throws and becomes Unknown.
                return requireNotNull(response.body() ?: defaultBody)
            } else {
                throw NetworkException.Exception(response.code(), response.message())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetworkException.Exception) {
            // Only client and server errors (4xx/5xx) keep their code; anything else becomes Unknown
            if (e.code in 400..599) {
                Timber.w(e, "Error code: ${e.code}, Message: ${e.message}")
                // Rebuilt so that a null message becomes an empty string.
                throw NetworkException.Exception(e.code, e.message ?: "")
            } else {
                throw NetworkException.Unknown
            }
        } catch (e: Exception) {
            Timber.e(e)
            throw NetworkException.Unknown
        }
    }

    /**
     * Same flow as executeWithErrorType: the body on success, the parsed E when an error body
     * exists, and Unknown on failure.
     */
    @Suppress("TooGenericExceptionCaught", "RedundantSuppression")
    inline fun <reified T, reified E> executeInternalWithErrorType(
        call: () -> Response<T>
    ): NetworkResult<T, E> {
        try {
            val response = call()

            val errorBody = response.errorBody()
            return when {
                response.isSuccessful -> {
                    val body = requireNotNull(response.body())

                    NetworkResult<T, E>(body, null)
                }

                errorBody != null -> {
                    val errorContent = errorBody.charStream().readText()
                    val errorModel = mapper.readValue(errorContent, E::class.java)

                    NetworkResult<T, E>(null, errorModel)
                }

                else -> throw NetworkException.Exception(response.code(), response.message())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            throw NetworkException.Unknown
        }
    }
}
