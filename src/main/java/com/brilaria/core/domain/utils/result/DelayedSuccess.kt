package com.brilaria.core.domain.utils.result

/**
 * A value that may still be loading and cannot fail.
 */
sealed class DelayedSuccess<out T> {
    data object Loading : DelayedSuccess<Nothing>()
    data class Success<out T>(val value: T) : DelayedSuccess<T>()

    companion object {
        fun <T> of(value: T): DelayedSuccess<T> = Success(value)
        fun <T> loading(): DelayedSuccess<T> = Loading
    }
}
