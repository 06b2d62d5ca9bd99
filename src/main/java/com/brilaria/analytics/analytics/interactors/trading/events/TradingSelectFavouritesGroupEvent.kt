/*
 * A parameterless FirebaseAnalyticsEvent whose sent name spells "favorites", unlike the class
 * name.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class TradingSelectFavouritesGroupEvent : FirebaseAnalyticsEvent(
    eventName = "trading_select_favorites_group",
)
