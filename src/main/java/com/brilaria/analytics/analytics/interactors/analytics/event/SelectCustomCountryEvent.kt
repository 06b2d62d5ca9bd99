/*
 * Defines the parameterless select_custom_country analytics event, which is addressed only to the
 * Firebase provider.
 */
package com.brilaria.analytics.analytics.interactors.analytics.event

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class SelectCustomCountryEvent : AnalyticsEvent(
    eventName = "select_custom_country",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
