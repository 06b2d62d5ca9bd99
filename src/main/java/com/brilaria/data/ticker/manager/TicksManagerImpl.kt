/*
 * Drives two periodic signals from a small state machine. In the Start state, one coroutine emits
 * a tick-update pulse every 50 ms, and another recalculates the account balance cache and then
 * emits a recalculation pulse every 250 ms. Events reach the machine only through handleEvent:
 * OnStart launches both loops from Stop, OnStop cancels them, and OnRestart cancels and relaunches
 * them. Both loops run in the application scope, so they keep going until they are stopped or the
 * scope ends.
 */
package com.brilaria.data.ticker.manager

import com.tinder.statemachine.StateMachine
import com.brilaria.common.di.ApplicationScope
import com.brilaria.core.domain.balance.repository.AccountBalanceCache
import com.brilaria.core.domain.ticker.TicksManager
import com.brilaria.core.domain.ticker.model.TicksEvent
import com.brilaria.data.ticker.model.TicksState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TicksManagerImpl(
    private val accountBalanceCache: AccountBalanceCache,
    @ApplicationScope private val scope: CoroutineScope
) : TicksManager {

    private var recalculateJob: Job? = null
    private var tickUpdateJob: Job? = null

    private var intervalRecalculate = INTERVAL_UPDATE_RECALCULATE
    private var intervalTick = INTERVAL_UPDATE_TICK

    /**
     * There is no replay, so collectors see only pulses sent after they subscribe. The 64-slot
     * buffer with DROP_OLDEST keeps emit from suspending the loops when collectors lag.
     */
    private val tickUpdateRecalculationFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val tickUpdateFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val stateMachine = StateMachine.create<TicksState, TicksEvent> {
        defaultState(TicksState.Stop)

        state<TicksState.Stop> {
            on<TicksEvent.OnStart>().transitionTo {
                println("[TicksManager] TicksState.Stop -> TicksEvent.OnStart -> TicksState.Start")
                onStart()
                TicksState.Start
            }
        }

        state<TicksState.Start> {
            on<TicksEvent.OnStop>().transitionTo {
                println("[TicksManager] TicksState.Start -> TicksEvent.OnStop -> TicksState.Stop")
                onStop()
                TicksState.Stop
            }
            // Handled only in Start: both loops are cancelled and relaunched, so their timers
            // restart from zero.
            on(TicksEvent.OnRestart).run {
                println("[TicksManager] TicksState.Start -> TicksEvent.OnRestart -> TicksState.Start")
                onStop()
                onStart()
            }
        }
    }

    private fun onStart() {
        // Cancelling any earlier job first keeps a repeated start from leaving two loops running.
        tickUpdateJob?.cancel()
        tickUpdateJob = scope.launch {
            while (isActive) {
                tickUpdateFlow.emit(Unit)
                // Emitting before the delay means the first pulse fires as soon as the loop
                // starts.
                delay(intervalTick)
            }
        }
        recalculateJob?.cancel()
        recalculateJob = scope.launch {
            while (isActive) {
                // Each pulse on the recalculation flow follows a completed recalculate call.
                accountBalanceCache.recalculate()
                tickUpdateRecalculationFlow.emit(Unit)
                delay(intervalRecalculate)
            }
        }
    }

    private fun onStop() {
        tickUpdateJob?.cancel()
        tickUpdateJob = null
        recalculateJob?.cancel()
        recalculateJob = null
    }

    override fun handleEvent(event: TicksEvent) {
        stateMachine.transition(event)
    }

    override fun observeTickUpdate(): Flow<Unit> {
        return tickUpdateFlow.asSharedFlow()
    }

    override fun observeTickUpdateRecalculation(): Flow<Unit> {
        return tickUpdateRecalculationFlow.asSharedFlow()
    }

    private companion object {
        const val INTERVAL_UPDATE_RECALCULATE = 250L
        const val INTERVAL_UPDATE_TICK = 50L
    }
}
