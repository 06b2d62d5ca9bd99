/*
 * Defines the "scroll_home" analytics event, which lists Firebase as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.home.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class ScrollHomeEvent(
        scrolledItems: Int
) : AnalyticsEvent(
        eventName = "scroll_home",
        params = mapOf("elements_scrolled" to scrolledItems),
        providers = listOf(AnalyticsProvider.FIREBASE)
)
