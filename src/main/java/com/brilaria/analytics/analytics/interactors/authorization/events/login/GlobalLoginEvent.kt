package com.brilaria.analytics.analytics.interactors.authorization.events.login

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

/**
 * Firebase only, unlike LoginEvent, which goes to FACEBOOK and ZALVIVIO instead.
 */
class GlobalLoginEvent : AnalyticsEvent(
    eventName = "ActionLogin",
    providers = listOf(AnalyticsProvider.FIREBASE),
)
