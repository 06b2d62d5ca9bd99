package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

/**
 * Built on AnalyticsEvent with providers listing only Firebase.
 */
class OpenActiveAccountHeaderOverviewEvent : AnalyticsEvent(
    eventName = "open_active_account_header_overview",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
