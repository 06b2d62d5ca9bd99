/*
 * Event named open_orders_tab, logged by onOpenOrdersTab, with FIREBASE as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.orders.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenOrdersTabEvent : AnalyticsEvent(
    eventName = "open_orders_tab",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
