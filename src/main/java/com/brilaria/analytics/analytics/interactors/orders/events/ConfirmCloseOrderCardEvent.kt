/*
 * Event named confirm_close_order_card, for confirming an order close from the card, with FIREBASE
 * as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.orders.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class ConfirmCloseOrderCardEvent : AnalyticsEvent(
    eventName = "confirm_close_order_card",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
