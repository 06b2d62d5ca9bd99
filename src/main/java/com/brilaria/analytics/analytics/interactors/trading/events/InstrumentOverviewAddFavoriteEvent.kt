/*
 * Firebase event whose only constructor argument is the name instrument_overview_add_favorite.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewAddFavoriteEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_add_favorite")
