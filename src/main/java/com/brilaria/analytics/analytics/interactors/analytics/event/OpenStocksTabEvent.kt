/*
 * Defines the parameterless open_stocks_tab analytics event, which is addressed only to the
 * Firebase provider.
 */
package com.brilaria.analytics.analytics.interactors.analytics.event

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenStocksTabEvent : AnalyticsEvent(
    eventName = "open_stocks_tab",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
