package com.brilaria.common

import android.app.Activity

/**
 * Keeps the user's sessions alive while the app is used and ends them when they have timed out.
 */
interface AppSessionManager {
    fun checkSession(activity: Activity)

    fun finishSession(activity: Activity)
}
