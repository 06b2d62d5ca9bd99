/*
 * Firebase event with only a fixed name; it has no constructor arguments or parameters.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsInactiveTransferEvent : FirebaseAnalyticsEvent("my_accounts_inactive_transfer")
