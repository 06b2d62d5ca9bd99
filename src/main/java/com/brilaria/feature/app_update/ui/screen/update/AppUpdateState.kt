/*
 * Holds downloaded and total megabytes and derives a clamped whole percent, for example 12.5 of 50
 * gives "25%".
 */
package com.brilaria.feature.app_update.ui.screen.update

data class AppUpdateState(
    val downloadedMb: Float = 0f,
    val totalMb: Float = 0f,
) {
    /**
     * A zero total gives 0 instead of dividing by zero.
     */
    val progress: Int = if (totalMb > 0) ((downloadedMb / totalMb) * 100).toInt().coerceIn(0, 100) else 0
    val progressFormatted = "$progress%"
}
