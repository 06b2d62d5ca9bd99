/*
 * Runs a fixed two-minute countdown for verification screens and publishes it through
 * VerificationTimerState. startTimer stores an absolute deadline in endTime and starts a coroutine
 * that recomputes the remaining seconds from the wall clock once a second, so time spent paused is
 * still counted. onPause cancels that coroutine but keeps the deadline, and onResume either
 * restarts it or hides the timer if the deadline has passed. resetTimer clears the state so a
 * later startTimer can begin again.
 */
package com.brilaria.feature.auth.shared_data.timer

import androidx.lifecycle.viewModelScope
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.util.extension.toFormattedElapsedTimerValue
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.brilaria.common.view_model.setState
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class VerificationTimerViewModel @Inject constructor() :
    StatefulViewModel<VerificationTimerState>(
        VerificationTimerState(),
    ) {
    private var _timerJob: Job? = null

    fun startTimer() {
        // A countdown that is still visible is not restarted, so repeated calls keep the original
        // deadline.
        if (state.showTimer) return

        val endTime = System.currentTimeMillis() + TIMER_DURATION_MILLISECONDS
        setState(
            state.copy(
                endTime = endTime,
                timerSeconds = TimeUnit.MILLISECONDS.toSeconds(TIMER_DURATION_MILLISECONDS),
                showTimer = true,
                formattedTimerText = TimeUnit.MILLISECONDS.toSeconds(TIMER_DURATION_MILLISECONDS).toFormattedElapsedTimerValue(),
            ),
        )

        startUiUpdates()
    }

    fun onResume() {
        // An endTime of 0 means no countdown was started or it already finished, so there is
        // nothing to resume.
        if (state.endTime != 0L) {
            val remaining = state.endTime - System.currentTimeMillis()

            if (remaining <= 0) {
                setState(
                    state.copy(
                        showTimer = false,
                        formattedTimerText = "",
                    ),
                )
            } else {
                startUiUpdates()
            }
        }
    }

    fun onPause() {
        _timerJob?.cancel()
        _timerJob = null
    }

    fun resetTimer() {
        _timerJob?.cancel()
        _timerJob = null
        setState(state.copy(endTime = 0L, showTimer = false, formattedTimerText = ""))
    }

    private fun startUiUpdates() {
        // Only one update loop may run, otherwise two loops would write state every second.
        _timerJob?.cancel()

        _timerJob =
            viewModelScope.launch {
                while (isActive) {
                    val remaining = state.endTime - System.currentTimeMillis()
                    if (remaining <= 0) break

                    // With 1500 ms left the text shows 1, a second later 500 ms remain and 0 is
                    // shown, and the next tick ends the loop.
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(remaining)
                    setState(
                        state.copy(
                            timerSeconds = seconds,
                            showTimer = true,
                            formattedTimerText = seconds.toFormattedElapsedTimerValue(),
                        ),
                    )

                    delay(1000)
                }

                // Reached when the deadline passes; a cancellation during delay throws and skips
                // this reset, which leaves endTime for onResume.
                setState(state.copy(endTime = 0L, showTimer = false, formattedTimerText = ""))
            }
    }

    companion object {
        const val TIMER_DURATION_MILLISECONDS = 120000L
    }
}
