/*
 * Base for suspend operations that return a typed ResultObj. invoke runs the subclass's execute on
 * the injected dispatcher and hands back its result.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.ResultObj
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class UseCaseWithCustomError<in P, R, E>(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(parameters: P): ResultObj<R, E> {
        return try {
            withContext(coroutineDispatcher) {
                execute(parameters)
            }
        } catch (e: Exception) {
            ResultObj.Error(e)
        }
    }

    protected abstract suspend fun execute(parameters: P): ResultObj<R, E>
}
