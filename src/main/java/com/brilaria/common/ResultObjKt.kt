package com.brilaria.common

/**
 * General function to fold all the types of the [ResultObj]
 *
 * @param T type of body
 * @param E type of error body
 */
inline fun <T, E> ResultObj<T, E>.fold(
    onLoading: () -> Unit = {},
    onError: (Exception, E?) -> Unit = { _, _ -> },
    onSuccess: (T) -> Unit = {},
) {
    // Exhaustive over the sealed interface; a new variant fails compilation here. Callbacks left
    // at their defaults ignore that state.
    return when (this) {
        is ResultObj.Success<T> -> onSuccess(data)
        is ResultObj.Error<E> -> onError(exception, errorBody)
        // Loading is a data object, so it is matched by equality.
        ResultObj.Loading -> onLoading()
    }
}

/**
 * General suspend function to fold all the types of the [ResultObj]
 *
 * @param T type of body
 * @param E type of error body
 */
suspend fun <T, E> ResultObj<T, E>.foldSuspend(
    onLoading: suspend () -> Unit = {},
    onError: suspend (Exception, E?) -> Unit = { _, _ -> },
    onSuccess: suspend (T?) -> Unit = {},
) {
    // Not inline (suspend callbacks with defaults can't be inlined), so a callback cannot use a
    // bare return to exit the caller.
    return when (this) {
        is ResultObj.Success<T> -> onSuccess(data)
        is ResultObj.Error<E> -> onError(exception, errorBody)
        ResultObj.Loading -> onLoading()
    }
}

/**
 * The body of a [ResultObj.Success], or null for an error or while loading.
 */
fun <T, E> ResultObj<T, E>.getOrNull(): T? = (this as? ResultObj.Success<T>)?.data
