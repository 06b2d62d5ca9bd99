/*
 * Defines the scroll_analytics event, which carries the scrolled item count under the
 * elements_scrolled key and is addressed only to Firebase.
 */
package com.brilaria.analytics.analytics.interactors.analytics.event

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class ScrollAnalyticsEvent(scrolledItems: Int) : AnalyticsEvent(
    eventName = "scroll_analytics",
    params = mapOf(
        "elements_scrolled" to scrolledItems
    ),
    providers = listOf(AnalyticsProvider.FIREBASE)
)
