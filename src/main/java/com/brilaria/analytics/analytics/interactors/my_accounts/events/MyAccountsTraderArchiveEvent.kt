/*
 * Firebase event with only a fixed name and no constructor arguments.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsTraderArchiveEvent : FirebaseAnalyticsEvent("my_accounts_trader_archive")
