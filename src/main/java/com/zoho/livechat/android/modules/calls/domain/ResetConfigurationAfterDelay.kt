package com.zoho.livechat.android.modules.calls.domain

import kotlinx.coroutines.delay

/**
 * Triggers a configuration refresh cycle in the call helper with a temporary disable window.
 * Disables calls, waits 6 seconds, then re-enables them.
 */
internal suspend fun resetConfigurationAfterDelay() {
    ZSIQAVCallHelper.updateConfigurations(enableCall = false)
    // Calls stay disabled for 6000 ms; cancellation during this wait skips re-enabling them.
    delay(6000)
    ZSIQAVCallHelper.updateConfigurations(enableCall = true)
}
