/*
 * Event named open_pending_orders_tab, logged by onOpenPendingOrdersTab, with FIREBASE as its only
 * listed provider.
 */
package com.brilaria.analytics.analytics.interactors.orders.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenPendingOrdersTabEvent : AnalyticsEvent(
    eventName = "open_pending_orders_tab",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
