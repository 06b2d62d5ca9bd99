/*
 * Holds one UI state value of type S in a MutableStateFlow and exposes it three ways: read-only as
 * stateFlow, as a plain get/set property, and as Compose-observed uiState.
 */
package com.brilaria.common.view_model

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class StatefulViewModel<S : Any>(initialState: S) : ViewModel() {

    private val mutableStateFlow = MutableStateFlow(initialState)

    val stateFlow: StateFlow<S> = mutableStateFlow.asStateFlow()

    var state: S
        get() = mutableStateFlow.value
        set(value: S) {
            // The whole state is replaced, and StateFlow emits nothing when the new value equals
            // the current one.
            mutableStateFlow.update {
                value
            }
        }

    val uiState: S
        /**
         * Can only be read inside composition, and it collects only while the lifecycle is at
         * least started.
         */
        @Composable get() = mutableStateFlow.collectAsStateWithLifecycle().value

}
