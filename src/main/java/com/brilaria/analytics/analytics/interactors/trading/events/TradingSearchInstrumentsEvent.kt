/*
 * Builds the trading_search_instruments FirebaseAnalyticsEvent, passing the search query unchanged
 * as its only parameter, keyed "query".
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class TradingSearchInstrumentsEvent(query: String) : FirebaseAnalyticsEvent(
    eventName = "trading_search_instruments",
    params = mapOf("query" to query),
)
