/*
 * Wraps Firebase Analytics so other classes log events through one injectable type instead of
 * calling Firebase directly.
 */
package com.brilaria.analytics.analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import javax.inject.Inject

class FirebaseEventLogger @Inject constructor() {

    private val analyticsInstance: FirebaseAnalytics = Firebase.analytics

    /**
     * Marked internal, so only code in this module can call it.
     */
    internal fun logEvent(eventName: String, params: Bundle?) {
        analyticsInstance.logEvent(eventName, params)
    }
}
