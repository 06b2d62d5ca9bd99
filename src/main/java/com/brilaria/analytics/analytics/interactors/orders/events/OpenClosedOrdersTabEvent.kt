/*
 * Event named open_closed_orders_tab, logged by onOpenClosedOrdersTab, with FIREBASE as its only
 * listed provider.
 */
package com.brilaria.analytics.analytics.interactors.orders.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenClosedOrdersTabEvent : AnalyticsEvent(
    eventName = "open_closed_orders_tab",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
