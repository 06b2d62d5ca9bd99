/*
 * Firebase event whose only constructor argument is the name instrument_overview_enable_one_tap.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewEnableOneTapEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_enable_one_tap")
