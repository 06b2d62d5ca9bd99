/*
 * Parameterless event for pressing change leverage in the account overview, named
 * account_overview_change_leverage_pressed.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewChangeLeveragePressedEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_change_leverage_pressed"
)
