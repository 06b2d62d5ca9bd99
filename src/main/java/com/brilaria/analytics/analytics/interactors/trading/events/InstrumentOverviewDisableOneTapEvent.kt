/*
 * Firebase event built with just one argument, the name instrument_overview_disable_one_tap.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewDisableOneTapEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_disable_one_tap")
