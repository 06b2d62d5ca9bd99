/*
 * Defines the parameterless open_trade_ideas_tab analytics event, which is addressed only to the
 * Firebase provider.
 */
package com.brilaria.analytics.analytics.interactors.analytics.event

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenTradeIdeasTabEvent : AnalyticsEvent(
    eventName = "open_trade_ideas_tab",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
