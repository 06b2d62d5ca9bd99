package com.brilaria.core.domain

import com.brilaria.common.ResultObj
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Executes business logic synchronously or asynchronously using Coroutines.
 */
abstract class UseCase<in P, out R>(private val coroutineDispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(parameters: P): ResultObj<R, Nothing> {
        // wrap in a try/catch so that we always return a ResultObj and never propagate exceptions
        return try {
            // execute runs on the injected dispatcher, and any exception it throws reaches the
            // catch below.
            withContext(coroutineDispatcher) {
                ResultObj.Success(execute(parameters))
            }
        } catch (e: Exception) {
            // Only Exception is caught; Error subclasses still propagate to the caller.
            ResultObj.Error(e)
        }
    }

    @Throws(RuntimeException::class) protected abstract suspend fun execute(parameters: P): R
}
