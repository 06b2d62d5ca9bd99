/*
 * Firebase event with a fixed name and no parameters, so instances are interchangeable.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsSetStopLossEvent : FirebaseAnalyticsEvent("my_accounts_set_stop_loss")
