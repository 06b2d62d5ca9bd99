/*
 * Firebase event whose only constructor argument is the name instrument_overview_news_tab.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewNewsTabEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_news_tab")
