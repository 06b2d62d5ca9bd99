/*
 * Parameterless FirebaseAnalyticsEvent for pressing stop loss, named
 * account_overview_press_stop_loss, apart from setting it.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewPressStopLossEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_press_stop_loss"
)
