/*
 * Defines the "close_order_home" analytics event, which has no parameters and lists Firebase as
 * its only provider.
 */
package com.brilaria.analytics.analytics.interactors.home.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class CloseOrderHomeEvent : AnalyticsEvent(
        eventName = "close_order_home",
        providers = listOf(AnalyticsProvider.FIREBASE)
)
