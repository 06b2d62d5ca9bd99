/*
 * Parameterless FirebaseAnalyticsEvent for setting a stop loss, named
 * account_overview_set_stop_loss, apart from pressing it.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewSetStopLossEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_set_stop_loss"
)
