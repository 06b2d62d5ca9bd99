/*
 * Copies each emitted progress flag unchanged into the given Compose state.
 */
package com.brilaria.feature.launcher

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ShowProgressCollector(
    private val showProgressState: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        showProgressState.value = value
    }
}
