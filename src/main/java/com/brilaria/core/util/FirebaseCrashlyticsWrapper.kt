/*
 * Forwards log messages, recorded exceptions and the user id to the FirebaseCrashlytics instance
 * fetched when this injectable singleton is created.
 */
package com.brilaria.core.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseCrashlyticsWrapper @Inject constructor() {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    fun log(message: String) {
        crashlytics.log(message)
    }

    fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    fun setUserId(identifier: String) {
        crashlytics.setUserId(identifier)
    }
}
