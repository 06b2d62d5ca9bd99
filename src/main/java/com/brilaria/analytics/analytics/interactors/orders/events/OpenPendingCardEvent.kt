/*
 * Event named open_pending_card, logged by onOpenPendingCard, with FIREBASE as its only listed
 * provider.
 */
package com.brilaria.analytics.analytics.interactors.orders.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenPendingCardEvent : AnalyticsEvent(
    eventName = "open_pending_card",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
