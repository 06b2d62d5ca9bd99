/*
 * Parameterless FirebaseAnalyticsEvent for the overview withdraw button, named
 * account_overview_withdraw_pressed, with no parameters.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewWithdrawPressedEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_withdraw_pressed"
)
