// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.operation.SalesIQApplicationManager: the activity on screen, as the
// SDK tracks it. Nothing registers activities here.
package com.zoho.livechat.android.operation

import android.app.Activity
import java.lang.ref.WeakReference

object SalesIQApplicationManager {
    @Volatile
    private var currentActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun getCurrentActivity(): Activity? = currentActivity?.get()
}
