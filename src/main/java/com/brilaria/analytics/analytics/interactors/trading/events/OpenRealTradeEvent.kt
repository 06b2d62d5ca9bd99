/*
 * Declares open_real_trade, the counterpart of open_demo_trade, with the same ap_content
 * instrument param and the same FACEBOOK and ZALVIVIO providers.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenRealTradeEvent(instrument: String) : AnalyticsEvent(
    eventName = "open_real_trade",
    params = mapOf("ap_content" to instrument),
    providers = listOf(AnalyticsProvider.FACEBOOK, AnalyticsProvider.ZALVIVIO)
)
