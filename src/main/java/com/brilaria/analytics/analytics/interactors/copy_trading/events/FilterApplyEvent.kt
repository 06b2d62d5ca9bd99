/*
 * Defines the "ap_filter_apply" analytics event, which carries the caller's string parameters and
 * lists Firebase as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.copy_trading.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class FilterApplyEvent(params: Map<String, String>) : AnalyticsEvent(
        eventName = "ap_filter_apply",
        params = params,
        providers = listOf(AnalyticsProvider.FIREBASE)
)
