/*
 * Sends one AnalyticsEvent to Facebook, ZalviVio and Firebase, in that fixed order, calling only
 * the loggers whose provider appears in event.providers, then writes a debug log line. Facebook
 * and Firebase each get a Bundle built from event.params, while ZalviVio gets the params
 * unchanged. As a Singleton, one instance holding the three injected loggers serves every caller.
 */
package com.brilaria.analytics.analytics

import androidx.core.os.bundleOf
import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger
import com.brilaria.analytics.analytics.facebook.FacebookEventLogger
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ForexEventSender @Inject constructor(
    private val facebookEventLogger: FacebookEventLogger,
    private val zalviVioEventLogger: ZalviVioEventLogger,
    private val firebaseEventLogger: FirebaseEventLogger,
) : AnalyticsEventSender {

    override fun log(event: AnalyticsEvent) {
        if (event.providers.contains(AnalyticsProvider.FACEBOOK)) {
            // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold; a
            // throw here skips ZalviVio, Firebase and the log line.
            val params = bundleOf(*event.params.map { it.key to it.value }.toTypedArray())
            facebookEventLogger.logEvent(event.eventName, params)
        }
        if (event.providers.contains(AnalyticsProvider.ZALVIVIO)) {
            // ZalviVio takes the params as they are, without building a Bundle.
            zalviVioEventLogger.logEvent(event.eventName, event.params)
        }
        if (event.providers.contains(AnalyticsProvider.FIREBASE)) {
            // The Bundle is built again here because Facebook's exists only inside its own branch.
            // For params {ap_content=EURUSD}, this yields a Bundle with one string entry under
            // ap_content.
            val params = bundleOf(*event.params.map { it.key to it.value }.toTypedArray())
            firebaseEventLogger.logEvent(event.eventName, params)
        }

        // This runs whatever the provider checks matched, so an event with no providers still
        // produces the line; Timber drops it when no Tree is planted.
        Timber.tag("ForexEventSender").d("Event sent: ${event.eventName}. Params: ${event.params}. Providers: ${event.providers}")
    }

}
