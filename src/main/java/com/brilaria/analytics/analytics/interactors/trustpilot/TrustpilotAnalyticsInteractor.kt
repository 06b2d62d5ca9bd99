package com.brilaria.analytics.analytics.interactors.trustpilot

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.interactors.trustpilot.events.TrustpilotBottomSheetShownEvent
import com.brilaria.analytics.analytics.interactors.trustpilot.events.TrustpilotMaybeLaterPressedEvent
import com.brilaria.analytics.analytics.interactors.trustpilot.events.TrustpilotRateUsPressedEvent

import javax.inject.Inject

/**
 * Each call builds a new event and logs it once; the events target both FIREBASE and ZALVIVIO
 * providers.
 */
class TrustpilotAnalyticsInteractor @Inject constructor(private val sender: ForexEventSender) {

    fun onTrustpilotBottomSheetShown() {
        sender.log(TrustpilotBottomSheetShownEvent())
    }

    fun onTrustpilotMaybeLaterPressed() {
        sender.log(TrustpilotMaybeLaterPressedEvent())
    }

    fun onTrustpilotRateUsPressed() {
        sender.log(TrustpilotRateUsPressedEvent())
    }
}
