/*
 * Event named open_order_card, logged by onOpenOrderCard, with FIREBASE as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.orders.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenOrderCardEvent : AnalyticsEvent(
    eventName = "open_order_card",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
