/*
 * Event named open_instrument_info, logged by onOpenInstrumentInfo, with FIREBASE as its only
 * listed provider.
 */
package com.brilaria.analytics.analytics.interactors.orders.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenInstrumentInfoEvent : AnalyticsEvent(
    eventName = "open_instrument_info",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
