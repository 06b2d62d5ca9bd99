package com.brilaria.core.domain

import kotlinx.coroutines.CoroutineScope

// Wraps a suspending action into a block that runs it inside a coroutine scope
internal fun <T> flowUseCaseExecuteSuspend(action: suspend () -> T): suspend CoroutineScope.() -> T = {
    action()
}
