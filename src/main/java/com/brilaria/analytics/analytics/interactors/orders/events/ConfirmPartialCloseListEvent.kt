/*
 * Event named confirm_partial_close_list, for confirming a partial close from the list, with
 * FIREBASE as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.orders.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class ConfirmPartialCloseListEvent : AnalyticsEvent(
    eventName = "confirm_partial_close_list",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
