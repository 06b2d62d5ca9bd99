/*
 * Parameterless Firebase event; every instance logs the same fixed name.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class MyAccountsSwitchActiveEvent : FirebaseAnalyticsEvent("my_accounts_switch_active")
