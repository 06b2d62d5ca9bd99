/*
 * Declares the search_instruments event on AnalyticsEvent with no params argument and with
 * FIREBASE as its sole provider.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class SearchInstrumentsEvent : AnalyticsEvent(
    eventName = "search_instruments",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
