/*
 * Defines the parameterless select_custom_volatility analytics event, which is addressed only to
 * the Firebase provider.
 */
package com.brilaria.analytics.analytics.interactors.analytics.event

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class SelectCustomVolatilityEvent : AnalyticsEvent(
    eventName = "select_custom_volatility",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
