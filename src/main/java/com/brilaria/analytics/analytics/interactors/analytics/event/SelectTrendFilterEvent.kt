/*
 * Defines the parameterless select_trend_filter analytics event, which is addressed only to the
 * Firebase provider.
 */
package com.brilaria.analytics.analytics.interactors.analytics.event

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class SelectTrendFilterEvent : AnalyticsEvent(
    eventName = "select_trend_filter",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
