package com.brilaria.analytics.analytics.interactors.review.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

/**
 * Lists only ZALVIVIO; RequestRateAppEvent lists only FIREBASE, so they share none.
 */
class OpenRateAppEvent : AnalyticsEvent(
    eventName = "ap_rate",
    providers = listOf(AnalyticsProvider.ZALVIVIO)
)
