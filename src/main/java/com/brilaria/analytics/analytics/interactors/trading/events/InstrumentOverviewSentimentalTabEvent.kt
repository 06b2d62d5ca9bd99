/*
 * Firebase event built with just one argument, the name instrument_overview_sentimental_tab.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewSentimentalTabEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_sentimental_tab")
