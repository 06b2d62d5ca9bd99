/*
 * Firebase event whose only constructor argument is the name trading_open_instrument.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class TradingOpenInstrumentEvent : FirebaseAnalyticsEvent(eventName = "trading_open_instrument")
