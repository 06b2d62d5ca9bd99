/*
 * Firebase event whose only constructor argument is the name instrument_overview_main_tab.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewMainTabEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_main_tab")
