/*
 * Publishes only the length of each emitted passcode string into Compose int state, so an empty
 * string yields 0.
 */
package com.brilaria.feature.launcher

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

class PasscodeLengthCollector(
    private val passcodeLengthState: MutableIntState
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        passcodeLengthState.intValue = value.length
    }
}
