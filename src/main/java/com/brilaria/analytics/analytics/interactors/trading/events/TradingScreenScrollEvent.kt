/*
 * Builds the trading_screen_scroll FirebaseAnalyticsEvent, passing the given percentage as its
 * only parameter, keyed "percentage".
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class TradingScreenScrollEvent(percentage: Int) : FirebaseAnalyticsEvent(
    eventName = "trading_screen_scroll",
    params = mapOf("percentage" to percentage),
)
