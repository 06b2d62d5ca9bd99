/*
 * Injected facade whose methods each construct a new event and pass it to ForexEventSender.log.
 * The sender is its only state, so the methods need no call order.
 */
package com.brilaria.analytics.analytics.interactors.common

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.interactors.common.events.OpenCopyTradingEvent
import com.brilaria.analytics.analytics.interactors.common.events.OpenSelfTradingEvent
import com.brilaria.analytics.analytics.interactors.common.events.VerificationDocumentSent
import com.brilaria.analytics.analytics.interactors.common.events.ViewSettingsEvent

import javax.inject.Inject

class CommonAnalyticsInteractor @Inject constructor(
    private val sender: ForexEventSender
) {
    /**
     * Only this event skips Firebase, going to Facebook and Zalvivio.
     */
    fun onVerificationDocumentSent() {
        sender.log(VerificationDocumentSent())
    }

    /**
     * The ViewSettings, OpenCopyTrading and OpenSelfTrading events all list only Firebase as their
     * provider.
     */
    fun onViewSettings() {
        sender.log(ViewSettingsEvent())
    }

    fun onOpenCopyTrading() {
        sender.log(OpenCopyTradingEvent())
    }

    fun onOpenSelfTrading() {
        sender.log(OpenSelfTradingEvent())
    }
}
