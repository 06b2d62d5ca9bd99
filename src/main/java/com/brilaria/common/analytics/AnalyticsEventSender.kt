/*
 * Contract for delivering an AnalyticsEvent to its destination through one log call.
 */
package com.brilaria.common.analytics

import com.brilaria.common.analytics.model.AnalyticsEvent

interface AnalyticsEventSender {

    fun log(event: AnalyticsEvent)
}
