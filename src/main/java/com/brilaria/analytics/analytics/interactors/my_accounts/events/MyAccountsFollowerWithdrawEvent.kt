/*
 * Firebase event with a fixed name and no parameter map, so instances are interchangeable.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsFollowerWithdrawEvent : FirebaseAnalyticsEvent("my_accounts_follower_withdraw")
