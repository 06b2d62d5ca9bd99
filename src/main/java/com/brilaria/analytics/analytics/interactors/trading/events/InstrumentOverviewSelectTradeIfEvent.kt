/*
 * Firebase event built with just one argument, the name instrument_overview_select_trade_if.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewSelectTradeIfEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_select_trade_if")
