package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

/**
 * Header deposit press; providers lists only Firebase, unlike the overview deposit event.
 */
class PressActiveAccountHeaderDepositEvent : AnalyticsEvent(
    eventName = "press_active_account_header_deposit",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
