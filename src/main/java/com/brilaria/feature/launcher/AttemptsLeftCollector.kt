/*
 * Copies each emitted attempts count into Compose state and logs the user out once the count
 * reaches zero.
 */
package com.brilaria.feature.launcher

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class AttemptsLeftCollector(
    private val activity: LinkingLauncherActivity,
    private val attemptsLeftState: MutableState<Int?>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        attemptsLeftState.value = value
        // Checks the value just stored, so only an exact 0 triggers logout.
        if (attemptsLeftState.value == 0) {
            activity.viewModel.logout()
        }
    }
}
