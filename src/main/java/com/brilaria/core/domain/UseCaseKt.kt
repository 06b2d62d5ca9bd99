/*
 * Adapts a UseCase into a one-item flow that emits its result, or null on error.
 */
@file:JvmName("UseCaseKt")

package com.brilaria.core.domain

import com.brilaria.common.ResultObj
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform

suspend fun <P : Any, R : Any> UseCase<P, R>.asFlowNullable(params: P): Flow<R?> {
    // The use case runs when this is called, not when the flow is collected, so collecting twice
    // does not run it again.
    return flowOf(invoke(params)).transform {
        // An error result loses its exception here and comes out as null.
        when (it) {
            is ResultObj.Success -> emit(it.data)
            else -> emit(null)
        }
    }
}
