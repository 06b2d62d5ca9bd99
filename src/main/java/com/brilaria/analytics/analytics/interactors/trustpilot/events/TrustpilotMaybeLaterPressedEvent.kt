package com.brilaria.analytics.analytics.interactors.trustpilot.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

/**
 * Unlike the trading events, this targets both FIREBASE and ZALVIVIO.
 */
class TrustpilotMaybeLaterPressedEvent : AnalyticsEvent(
    "ap_trustpilot_maybe_later_pressed",
    providers = listOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.ZALVIVIO),
)
