/*
 * Firebase event with a fixed name and no parameters, distinct from the leverage-changed event.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsChangeLeveragePressedEvent : FirebaseAnalyticsEvent("my_accounts_change_leverage_pressed")
