/*
 * Parameterless Firebase event; every instance carries the same fixed event name.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsNewAccountPressedEvent : FirebaseAnalyticsEvent("my_accounts_new_account_pressed")
