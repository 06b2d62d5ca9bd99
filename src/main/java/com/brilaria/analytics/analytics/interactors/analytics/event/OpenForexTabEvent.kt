/*
 * Defines the parameterless open_forex_tab analytics event, which is addressed only to the
 * Firebase provider.
 */
package com.brilaria.analytics.analytics.interactors.analytics.event

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenForexTabEvent : AnalyticsEvent(
    eventName = "open_forex_tab",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
