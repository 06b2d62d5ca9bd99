/*
 * Adapts a UseCaseWithCustomError to a single-value Flow of nullable data, where Success yields
 * its data and Error yields null.
 */
@file:JvmName("UseCaseWithCustomErrorKt")

package com.brilaria.core.domain.verification

import com.brilaria.common.ResultObj
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform

suspend fun <P, R, E> UseCaseWithCustomError<P, R, E>.asFlowNullable(params: P): Flow<R?> {
    // invoke runs when this function is called, not when the returned flow is collected.
    return flowOf(invoke(params)).transform { result ->
        if (result is ResultObj.Success) {
            emit(result.data)
        }

        if (result is ResultObj.Error) {
            emit(null)
        }
    }
}
