/*
 * Firebase event with one parameter: the leverage string, passed through unchanged, goes under the
 * key previous_leverage.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsChangeLeverageChangedEvent(
    leverage: String
) : FirebaseAnalyticsEvent(
    eventName = "my_accounts_change_leverage_changed",
    params = mapOf("previous_leverage" to leverage)
)
