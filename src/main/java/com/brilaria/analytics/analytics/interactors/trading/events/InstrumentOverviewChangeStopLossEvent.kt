/*
 * Firebase event built with just one argument, the name instrument_overview_change_stop_loss.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewChangeStopLossEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_change_stop_loss")
