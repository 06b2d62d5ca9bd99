/*
 * Firebase event built with just one argument, the name instrument_overview_remove_favorite.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewRemoveFavoriteEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_remove_favorite")
