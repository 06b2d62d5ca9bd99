/*
 * Declares the open_demo_trade event. It carries the instrument under the ap_content key and lists
 * FACEBOOK and ZALVIVIO as its providers.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenDemoTradeEvent(instrument: String) : AnalyticsEvent(
    eventName = "open_demo_trade",
    params = mapOf("ap_content" to instrument),
    providers = listOf(AnalyticsProvider.FACEBOOK, AnalyticsProvider.ZALVIVIO)
)
