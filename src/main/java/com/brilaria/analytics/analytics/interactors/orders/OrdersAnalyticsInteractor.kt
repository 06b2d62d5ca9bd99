/*
 * Turns user actions on orders into analytics events: opening order and pending cards, the three
 * order tabs, and instrument info and chart, and confirming full or partial closes from a list or
 * a card. Each method takes no arguments, builds a new event object and passes it to the injected
 * ForexEventSender's log method. The class keeps no state besides the sender, so the methods can
 * be called in any order and any number of times, and each call makes exactly one log call.
 */
package com.brilaria.analytics.analytics.interactors.orders

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.interactors.orders.events.ConfirmCloseOrderCardEvent
import com.brilaria.analytics.analytics.interactors.orders.events.ConfirmCloseOrderListEvent
import com.brilaria.analytics.analytics.interactors.orders.events.ConfirmPartialCloseListEvent
import com.brilaria.analytics.analytics.interactors.orders.events.ConfirmPartialCloseOrderCardEvent
import com.brilaria.analytics.analytics.interactors.orders.events.OpenClosedOrdersTabEvent
import com.brilaria.analytics.analytics.interactors.orders.events.OpenInstrumentFullscreenChartEvent
import com.brilaria.analytics.analytics.interactors.orders.events.OpenInstrumentInfoEvent
import com.brilaria.analytics.analytics.interactors.orders.events.OpenOrderCardEvent
import com.brilaria.analytics.analytics.interactors.orders.events.OpenOrdersTabEvent
import com.brilaria.analytics.analytics.interactors.orders.events.OpenPendingCardEvent
import com.brilaria.analytics.analytics.interactors.orders.events.OpenPendingOrdersTabEvent
import com.brilaria.analytics.analytics.interactors.orders.events.TapOrderCardNotActionsEvent

import javax.inject.Inject

class OrdersAnalyticsInteractor @Inject constructor(
    private val sender: ForexEventSender
) {

    fun onOpenOrderCard() {
        sender.log(OpenOrderCardEvent())
    }

    fun onOpenPendingCard() {
        sender.log(OpenPendingCardEvent())
    }

    fun onOpenInstrumentInfo() {
        sender.log(OpenInstrumentInfoEvent())
    }

    fun onOpenInstrumentFullscreenChart() {
        sender.log(OpenInstrumentFullscreenChartEvent())
    }

    /**
     * List and card close confirmations are separate events with different names, so a
     * confirmation from the list and one from the card are counted apart, and full and partial
     * closes are split as well.
     */
    fun onConfirmPartialCloseList() {
        sender.log(ConfirmPartialCloseListEvent())
    }

    fun onConfirmCloseOrderList() {
        sender.log(ConfirmCloseOrderListEvent())
    }

    fun onConfirmPartialCloseOrderCard() {
        sender.log(ConfirmPartialCloseOrderCardEvent())
    }

    fun onConfirmCloseOrderCard() {
        sender.log(ConfirmCloseOrderCardEvent())
    }

    fun onTapOrderCardNotActions() {
        sender.log(TapOrderCardNotActionsEvent())
    }

    /**
     * Each tab method logs its own event. Nothing here remembers which tab was open before, so
     * reopening the same tab logs the event again.
     */
    fun onOpenOrdersTab() {
        sender.log(OpenOrdersTabEvent())
    }

    fun onOpenPendingOrdersTab() {
        sender.log(OpenPendingOrdersTabEvent())
    }

    fun onOpenClosedOrdersTab() {
        sender.log(OpenClosedOrdersTabEvent())
    }

}
