/*
 * Firebase event whose only constructor argument is the name instrument_overview_share.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewShareEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_share")
