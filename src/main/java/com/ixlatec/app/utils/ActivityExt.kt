package com.ixlatec.app.utils

import android.app.Activity
import android.content.Intent
import com.brilaria.feature.launcher.LinkingLauncherActivity

/**
 * Starts the app again from its launcher in a fresh task, and closes this activity.
 */
fun Activity.restartApplication() {
    startActivity(
        LinkingLauncherActivity.newIntent(this)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
    finish()
}
