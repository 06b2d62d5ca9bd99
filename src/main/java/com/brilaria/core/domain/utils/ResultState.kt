/*
 * Holds a value, an in-progress marker or an error. The map function transforms only the value
 * case, and the companion factories return the sealed supertype.
 */
package com.brilaria.core.domain.utils

sealed class ResultState<out T> {
    data class Some<out T>(val value: T) : ResultState<T>()
    data object InProgress : ResultState<Nothing>()
    data class Error(val throwable: Throwable) : ResultState<Nothing>()

    inline fun <R> map(f: (T) -> R): ResultState<R> {
        return when (this) {
            is InProgress -> InProgress
            is Error -> this
            is Some -> of(f(value))
        }
    }

    companion object {

        fun <T> of(value: T): ResultState<T> {
            return Some(value)
        }

        fun <T> inProgress(): ResultState<T> {
            return InProgress
        }

        fun <T> error(t: Throwable): ResultState<T> {
            return Error(t)
        }

    }

}
