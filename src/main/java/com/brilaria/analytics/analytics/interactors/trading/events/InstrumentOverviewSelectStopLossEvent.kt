/*
 * Firebase event built with just one argument, the name instrument_overview_select_stop_loss.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewSelectStopLossEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_select_stop_loss")
