/*
 * Parameterless Firebase event; each instance carries the same fixed event name.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsActiveTransferEvent : FirebaseAnalyticsEvent("my_accounts_active_transfer")
