/*
 * States that a single download progress value can report.
 */
package com.brilaria.feature.app_update.model

enum class AppUpdateStatus {
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED,
    CANCELLED,
    NO_INTERNET,
}
