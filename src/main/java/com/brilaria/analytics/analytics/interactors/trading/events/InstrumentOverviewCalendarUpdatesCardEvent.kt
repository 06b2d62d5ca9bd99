/*
 * Passes only the name instrument_overview_calendar_updates_card to FirebaseAnalyticsEvent, with
 * no other arguments.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewCalendarUpdatesCardEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_calendar_updates_card")
