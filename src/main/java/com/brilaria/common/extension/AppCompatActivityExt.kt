/*
 * Calls the session manager's check every five minutes while the activity is at least STARTED.
 * Leaving STARTED cancels the loop, and each restart runs a fresh check at once.
 */
package com.brilaria.common.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brilaria.common.AppSessionManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun AppCompatActivity.watchSession(appSessionManager: AppSessionManager) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            while (isActive) {
                appSessionManager.checkSession(this@watchSession)
                // Five minutes, so a stop and start cycle resets the interval rather than resuming
                // it.
                delay(TimeUnit.MINUTES.toMillis(5))
            }
        }
    }
}
