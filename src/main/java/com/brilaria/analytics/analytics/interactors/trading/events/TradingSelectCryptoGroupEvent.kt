/*
 * A parameterless FirebaseAnalyticsEvent that always sends the fixed name
 * trading_select_crypto_group.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class TradingSelectCryptoGroupEvent : FirebaseAnalyticsEvent(
    eventName = "trading_select_crypto_group",
)
