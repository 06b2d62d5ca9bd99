/*
 * Firebase event built with just one argument, the name instrument_overview_fundamental_tab.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewFundamentalTabEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_fundamental_tab")
