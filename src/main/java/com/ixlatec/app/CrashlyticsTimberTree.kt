/*
 * Timber tree forwarding warnings and errors to Crashlytics: each message is logged with an E/
 * prefix whatever its priority, then recorded as an exception, wrapping the message when no
 * throwable is given.
 */
package com.ixlatec.app

import android.util.Log
import com.brilaria.core.util.FirebaseCrashlyticsWrapper
import timber.log.Timber

class CrashlyticsTimberTree(private val crashlytics : FirebaseCrashlyticsWrapper) : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        crashlytics.log("E/$tag: $message")

        if (t != null) {
            crashlytics.recordException(t)
        } else {
            crashlytics.recordException(Exception(message))
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.WARN
    }
}
