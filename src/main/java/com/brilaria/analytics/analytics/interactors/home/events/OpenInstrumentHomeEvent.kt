/*
 * Defines the "open_instrument_home" analytics event, which has no parameters and lists Firebase
 * as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.home.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenInstrumentHomeEvent : AnalyticsEvent(
        eventName = "open_instrument_home",
        providers = listOf(AnalyticsProvider.FIREBASE)
)
