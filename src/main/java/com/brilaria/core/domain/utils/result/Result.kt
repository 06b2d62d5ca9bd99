package com.brilaria.core.domain.utils.result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Outcome of an operation: its value or the throwable that stopped it.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Error(val throwable: Throwable) : Result<Nothing>()

    companion object {
        fun <T> of(value: T): Result<T> = Success(value)
    }
}

/**
 * Runs [block] on [dispatcher] and wraps its value, or the exception it throws, in a [Result].
 */
suspend fun <T> runForResult(dispatcher: CoroutineDispatcher, block: suspend () -> T): Result<T> = try {
    Result.of(withContext(dispatcher) { block() })
} catch (e: Exception) {
    Result.Error(e)
}

fun <T> Result<T>.toDelayed(): DelayedResult<T> = when (this) {
    is Result.Success -> DelayedResult.Success(value)
    is Result.Error -> DelayedResult.Error(throwable)
}
