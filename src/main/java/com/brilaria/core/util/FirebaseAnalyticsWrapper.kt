package com.brilaria.core.util

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sets the user's id and properties in Firebase Analytics.
 */
class FirebaseAnalyticsWrapper(context: Context) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }

    fun setUserId(id: String?) {
        analytics.setUserId(id)
    }
}
