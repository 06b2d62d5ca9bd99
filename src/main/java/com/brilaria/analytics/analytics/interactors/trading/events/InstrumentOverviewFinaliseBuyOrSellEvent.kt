/*
 * Firebase event built with just one argument, the name instrument_overview_finalise_buy_or_sell.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewFinaliseBuyOrSellEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_finalise_buy_or_sell")
