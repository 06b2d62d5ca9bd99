/*
 * Event named confirm_partial_close_order_card, for confirming a partial close from the order
 * card, with FIREBASE as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.orders.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class ConfirmPartialCloseOrderCardEvent : AnalyticsEvent(
    eventName = "confirm_partial_close_order_card",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
