/*
 * Parameterless Firebase event; every instance carries the same fixed event name.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsFollowerDepositEvent : FirebaseAnalyticsEvent("my_accounts_follower_deposit")
