/*
 * A parameterless FirebaseAnalyticsEvent; every instance sends the same fixed name,
 * trading_select_metals_spot_group.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class TradingSelectMetalsSpotGroupEvent : FirebaseAnalyticsEvent(
    eventName = "trading_select_metals_spot_group",
)
