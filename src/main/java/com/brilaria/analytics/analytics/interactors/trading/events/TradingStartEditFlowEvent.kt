/*
 * A parameterless FirebaseAnalyticsEvent that always sends the fixed name trading_start_edit_flow.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class TradingStartEditFlowEvent : FirebaseAnalyticsEvent(
    eventName = "trading_start_edit_flow",
)
