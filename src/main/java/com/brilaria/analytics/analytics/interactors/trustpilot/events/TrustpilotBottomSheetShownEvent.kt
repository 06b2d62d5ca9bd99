package com.brilaria.analytics.analytics.interactors.trustpilot.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

/**
 * Unlike the trading events, this targets both FIREBASE and ZALVIVIO.
 */
class TrustpilotBottomSheetShownEvent : AnalyticsEvent(
    "ap_trustpilot_bottomsheet_shown",
    providers = listOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.ZALVIVIO),
)
