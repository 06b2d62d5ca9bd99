// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.common.ui.lifecycle.SalesIQActivitiesManager:
// the app's activities as the SDK tracks them. Nothing registers activities here.
package com.zoho.livechat.android.modules.common.ui.lifecycle

import android.app.Activity
import java.lang.ref.WeakReference

class SalesIQActivitiesManager private constructor() {
    private var previousActivity: WeakReference<Activity>? = null

    fun getPreviousActivity(): Activity? = previousActivity?.get()

    companion object {
        private val default by lazy { SalesIQActivitiesManager() }

        @Volatile
        private var appInForeground = false

        @JvmStatic
        fun getInstance(): SalesIQActivitiesManager = default

        @JvmStatic
        fun isAppInForeground(): Boolean = appInForeground
    }
}
