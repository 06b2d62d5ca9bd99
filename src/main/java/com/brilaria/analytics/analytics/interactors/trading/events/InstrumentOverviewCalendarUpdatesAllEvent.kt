/*
 * Passes only the name instrument_overview_calendar_updates_all to FirebaseAnalyticsEvent, with no
 * other arguments.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewCalendarUpdatesAllEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_calendar_updates_all")
