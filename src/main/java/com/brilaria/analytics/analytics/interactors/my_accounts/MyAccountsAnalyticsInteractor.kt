/*
 * Turns two screen actions into analytics events: each call builds a new event object and hands it
 * to the injected sender's log method, keeping no state between calls.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.interactors.my_accounts.events.PressAllAccountsEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.RealAccountDepositEvent

import javax.inject.Inject

class MyAccountsAnalyticsInteractor @Inject constructor(
    private val sender: ForexEventSender
) {

    fun onPressAllAccounts() {
        sender.log(PressAllAccountsEvent())
    }

    fun onPressRealAccountDeposit() {
        sender.log(RealAccountDepositEvent())
    }
}
