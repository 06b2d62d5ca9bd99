/*
 * Adds a one-shot action stream to the state holder: actions of type A pass through a channel that
 * the UI drains via uiActions.
 */
package com.brilaria.common.view_model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class InteractiveStatefulViewModel<S : Any, A : Any>(initialState: S) :
    StatefulViewModel<S>(initialState) {

    /**
     * Unbuffered channel: send suspends until a collector takes the action, and each action
     * reaches only one collector.
     */
    private val _uiActions = Channel<A>()
    val uiActions: Flow<A> = _uiActions.receiveAsFlow()

    suspend fun emitAction(action: A) {
        _uiActions.send(action)
    }

    fun launchAction(action: A): Job {
        return viewModelScope.launch {
            _uiActions.send(action)
        }
    }

}
