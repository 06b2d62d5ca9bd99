/*
 * Event named confirm_close_order_list, for confirming an order close from the list, with FIREBASE
 * as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.orders.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class ConfirmCloseOrderListEvent : AnalyticsEvent(
    eventName = "confirm_close_order_list",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
