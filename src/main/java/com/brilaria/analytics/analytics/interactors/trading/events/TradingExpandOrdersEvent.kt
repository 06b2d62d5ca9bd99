/*
 * Firebase event whose only constructor argument is the name trading_expand_orders.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class TradingExpandOrdersEvent : FirebaseAnalyticsEvent(eventName = "trading_expand_orders")
