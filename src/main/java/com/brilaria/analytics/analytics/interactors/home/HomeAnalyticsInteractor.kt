/*
 * Turns home-screen user actions into analytics events: each method builds a new event object and
 * passes it straight to the injected ForexEventSender's log. The class keeps no state between
 * calls, so its methods can be called in any order and any number of times.
 */
package com.brilaria.analytics.analytics.interactors.home

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.interactors.home.events.CloseOrderHomeEvent
import com.brilaria.analytics.analytics.interactors.home.events.OpenInstrumentHomeEvent
import com.brilaria.analytics.analytics.interactors.home.events.PressDepositPromoEvent
import com.brilaria.analytics.analytics.interactors.home.events.PressTermsPromoEvent
import com.brilaria.analytics.analytics.interactors.home.events.ScrollHomeEvent

import javax.inject.Inject

class HomeAnalyticsInteractor @Inject constructor(
    private val sender: ForexEventSender
) {

    fun onPressDepositPromo() {

        sender.log(PressDepositPromoEvent())
    }

    fun onPressTermsPromo() {

        sender.log(PressTermsPromoEvent())
    }

    fun onOpenInstrumentHome() {
        sender.log(OpenInstrumentHomeEvent())
    }

    fun onCloseOrderHome() {
        sender.log(CloseOrderHomeEvent())
    }

    /**
     * The count is passed on unchanged, so zero or negative values reach the event exactly as
     * given; for example, 7 becomes elements_scrolled 7.
     */
    fun onScrollHome(scrolledItems: Int) {
        val event = ScrollHomeEvent(
                scrolledItems = scrolledItems
        )
        sender.log(event)
    }

}
