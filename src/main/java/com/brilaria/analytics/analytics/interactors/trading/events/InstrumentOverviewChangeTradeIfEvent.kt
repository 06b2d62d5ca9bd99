/*
 * Firebase event built with just one argument, the name instrument_overview_change_trade_if.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewChangeTradeIfEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_change_trade_if")
