/*
 * Turns two active-account header actions into analytics events. Each call builds a fresh event
 * and hands it to ForexEventSender.log, and both events list only the Firebase provider.
 */
package com.brilaria.analytics.analytics.interactors.account_overview

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.interactors.account_overview.events.OpenActiveAccountHeaderOverviewEvent
import com.brilaria.analytics.analytics.interactors.account_overview.events.PressActiveAccountHeaderDepositEvent
import javax.inject.Inject

class AccountOverviewAnalyticsInteractor @Inject constructor(
    private val sender: ForexEventSender,
) {

    fun onPressActiveAccountHeaderDeposit() {
        sender.log(PressActiveAccountHeaderDepositEvent())
    }

    fun onOpenActiveAccountHeaderOverview() {
        sender.log(OpenActiveAccountHeaderOverviewEvent())
    }

}
