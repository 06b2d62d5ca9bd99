/*
 * Models a result as success with data, error with an exception and optional body, or loading.
 */
package com.brilaria.common

sealed interface ResultObj<out T, out E> {
    data class Success<T>(val data: T) : ResultObj<T, Nothing>
    data class Error<E>(val exception: Exception, val errorBody: E? = null) : ResultObj<Nothing, E>
    data object Loading : ResultObj<Nothing, Nothing>
}
