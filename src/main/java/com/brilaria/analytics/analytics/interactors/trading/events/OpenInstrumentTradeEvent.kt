/*
 * Declares the open_instrument_trade event on AnalyticsEvent with no params argument and with
 * FIREBASE as its sole provider.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenInstrumentTradeEvent : AnalyticsEvent(
    eventName = "open_instrument_trade",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
