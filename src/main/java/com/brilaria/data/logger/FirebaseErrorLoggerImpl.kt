/*
 * Reports every error passed to log to Crashlytics by handing it unchanged to the injected
 * wrapper's recordException.
 */
package com.brilaria.data.logger

import com.brilaria.analytics.analytics.firebase.FirebaseErrorLogger
import com.brilaria.core.util.FirebaseCrashlyticsWrapper

class FirebaseErrorLoggerImpl(
    private val firebaseCrashlyticsWrapper: FirebaseCrashlyticsWrapper
) : FirebaseErrorLogger {

    override fun log(error: Throwable) {
        firebaseCrashlyticsWrapper.recordException(error)
    }
}
