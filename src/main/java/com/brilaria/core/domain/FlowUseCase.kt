package com.brilaria.core.domain

import com.brilaria.core.domain.utils.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs business logic on the injected dispatcher and hands back its value, or its failure as a [Result].
 */
abstract class FlowUseCase<T>(private val dispatcher: CoroutineDispatcher) {

    protected suspend fun executeSuspend(action: suspend () -> T): T =
        withContext(dispatcher, flowUseCaseExecuteSuspend(action))

    protected suspend fun forResult(action: suspend () -> T): Result<T> = try {
        Result.of(executeSuspend(action))
    } catch (e: Exception) {
        Result.Error(e)
    }
}
