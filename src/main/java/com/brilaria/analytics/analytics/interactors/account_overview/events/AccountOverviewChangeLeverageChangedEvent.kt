/*
 * Leverage-changed event with one parameter, previous_leverage, set to the caller's string; for
 * example, passing "1:100" gives params {previous_leverage: "1:100"}.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewChangeLeverageChangedEvent(
    leverage: String,
) : FirebaseAnalyticsEvent(
    eventName = "account_overview_change_leverage_changed",
    params = mapOf(
        "previous_leverage" to leverage,
    )
)
