package com.brilaria.core.domain

import kotlinx.coroutines.flow.FlowCollector

// Catch block for flows that must never fail: any error is treated as a broken contract
internal fun <T> alwaysSuccessFlowUseCaseExecuteCatch(): suspend FlowCollector<T>.(Throwable) -> Unit = {
    throw Error("Contract violated - subclass threw an error", it)
}
