/*
 * Holds the countdown deadline, remaining seconds, visibility flag and display text.
 */
package com.brilaria.feature.auth.shared_data.timer

data class VerificationTimerState(
    val endTime: Long = 0,
    val timerSeconds: Long = 0,
    val showTimer: Boolean = false,
    val formattedTimerText: String = "",
)
