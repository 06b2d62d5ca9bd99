package com.brilaria.core.domain.ticker.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.ticker.TicksManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Observe Ticks Update UseCase
 *
 * Use Case to observe ticks update
 */
class ObserveTicksUpdateUseCase @Inject constructor(
    private val ticksManager: TicksManager,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : AlwaysSuccessFlowUseCase<Unit>(dispatcher = dispatcher) {

    /**
     * Invoke
     *
     * Invoke the use case to get the flow of ticks update
     */
    operator fun invoke(): Flow<Unit> = execute {
        // Emits Unit only, so collectors learn that ticks changed, not which tick or what value.
        ticksManager.observeTickUpdate()
    }
}
