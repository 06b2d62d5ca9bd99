/*
 * Parameterless Firebase event; every instance logs under the same fixed event name.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsInactiveDepositEvent : FirebaseAnalyticsEvent("my_accounts_inactive_deposit")
