/*
 * Parameterless FirebaseAnalyticsEvent for the overview deposit button, named
 * account_overview_deposit_pressed, apart from the header deposit event.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewDepositPressedEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_deposit_pressed"
)
