/*
 * Event OpenCopyTrading, named in PascalCase unlike the snake_case registration events, with only
 * Firebase listed as provider.
 */
package com.brilaria.analytics.analytics.interactors.common.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenCopyTradingEvent :
    AnalyticsEvent(
        eventName = "OpenCopyTrading",
        providers = listOf(AnalyticsProvider.FIREBASE)
    )
