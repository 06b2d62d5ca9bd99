/*
 * Firebase event with only a fixed name and no parameter map.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsActiveWithdrawEvent : FirebaseAnalyticsEvent("my_accounts_active_withdraw")
