/*
 * Configures the Facebook SDK for each instance (debug flag, app-event logging, automatic app
 * events), then routes named events with an optional bundle through one AppEventsLogger.
 */
package com.brilaria.analytics.analytics.facebook

import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.brilaria.common.di.IsDebugType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FacebookEventLogger @Inject constructor(
    @ApplicationContext applicationContext: Context,
    @IsDebugType isDebug: Boolean
) {
    private val logger: AppEventsLogger

    init {
        FacebookSdk.apply {
            setIsDebugEnabled(isDebug)
            addLoggingBehavior(LoggingBehavior.APP_EVENTS)
            setAutoLogAppEventsEnabled(true)
        }

        // Created after the SDK flags above are set, so it starts under that configuration.
        logger = AppEventsLogger.newLogger(applicationContext)
    }

    internal fun logEvent(eventName: String, params: Bundle?) {
        logger.logEvent(eventName, params)
    }
}
