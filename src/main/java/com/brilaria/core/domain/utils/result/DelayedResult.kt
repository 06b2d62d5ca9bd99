/*
 * Models a value as loading, loaded or failed; Loading and Error are typed with Nothing, so
 * covariance lets them stand for any DelayedResult<T>.
 */
package com.brilaria.core.domain.utils.result

/**
 * A [Result] that may still be loading.
 */
sealed class DelayedResult<out T> {
    data object Loading : DelayedResult<Nothing>()
    data class Success<out T>(val value: T) : DelayedResult<T>()
    data class Error(val throwable: Throwable) : DelayedResult<Nothing>()

    companion object {
        fun <T> of(value: T): DelayedResult<T> = Success(value)
        fun <T> loading(): DelayedResult<T> = Loading
    }
}
