/*
 * Event named open_instrument_fullscreen_chart, logged by onOpenInstrumentFullscreenChart, with
 * FIREBASE as its only listed provider.
 */
package com.brilaria.analytics.analytics.interactors.orders.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenInstrumentFullscreenChartEvent : AnalyticsEvent(
    eventName = "open_instrument_fullscreen_chart",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
