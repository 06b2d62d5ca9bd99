/*
 * Event named tap_order_card_not_actions, logged by onTapOrderCardNotActions, with FIREBASE as its
 * only listed provider.
 */
package com.brilaria.analytics.analytics.interactors.orders.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class TapOrderCardNotActionsEvent : AnalyticsEvent(
    eventName = "tap_order_card_not_actions",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
