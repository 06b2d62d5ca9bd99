/*
 * Firebase event with a fixed name and no parameters, so every instance is interchangeable.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsActiveDepositEvent : FirebaseAnalyticsEvent("my_accounts_active_deposit")
