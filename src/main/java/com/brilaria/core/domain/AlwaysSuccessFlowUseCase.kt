package com.brilaria.core.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * A flow use case that never fails: the flow built by the subclass runs on the injected dispatcher,
 * and an error in it breaks the contract.
 */
abstract class AlwaysSuccessFlowUseCase<T : Any>(private val dispatcher: CoroutineDispatcher) {

    protected fun execute(action: suspend () -> Flow<T?>): Flow<T> =
        flow { emitAll(action()) }
            .filterNotNull()
            .catch(alwaysSuccessFlowUseCaseExecuteCatch())
            .flowOn(dispatcher)
}
