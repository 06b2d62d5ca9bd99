/*
 * Defines the "ViewCalculatorOverview" analytics event, which has no parameters and lists Firebase
 * as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.copy_trading.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class ViewCalculatorOverviewEvent : AnalyticsEvent(
    eventName = "ViewCalculatorOverview",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
