/*
 * Firebase event whose only constructor argument is the name trading_edit_instrument_order.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class TradingEditInstrumentOrderEvent : FirebaseAnalyticsEvent(eventName = "trading_edit_instrument_order")
