/*
 * Parameterless FirebaseAnalyticsEvent for the overview transfer button, named
 * account_overview_transfer_pressed, with no parameters.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewTransferPressedEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_transfer_pressed"
)
