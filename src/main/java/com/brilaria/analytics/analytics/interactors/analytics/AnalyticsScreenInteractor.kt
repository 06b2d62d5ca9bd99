/*
 * Maps user actions on the analytics screen to analytics events: custom country and volatility
 * selection, opening the trade-ideas and market tabs, trend and timeframe filters, and scrolling.
 * Each call builds a new event object and passes it straight to ForexEventSender.log. No state is
 * kept between calls, so they may come in any order and any number of times.
 */
package com.brilaria.analytics.analytics.interactors.analytics

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.interactors.analytics.event.OpenCommoditiesTabEvent
import com.brilaria.analytics.analytics.interactors.analytics.event.OpenCryptoTabEvent
import com.brilaria.analytics.analytics.interactors.analytics.event.OpenForexTabEvent
import com.brilaria.analytics.analytics.interactors.analytics.event.OpenIndicesTabEvent
import com.brilaria.analytics.analytics.interactors.analytics.event.OpenStocksTabEvent
import com.brilaria.analytics.analytics.interactors.analytics.event.OpenTradeIdeasTabEvent
import com.brilaria.analytics.analytics.interactors.analytics.event.ScrollAnalyticsEvent
import com.brilaria.analytics.analytics.interactors.analytics.event.SelectCustomCountryEvent
import com.brilaria.analytics.analytics.interactors.analytics.event.SelectCustomVolatilityEvent
import com.brilaria.analytics.analytics.interactors.analytics.event.SelectTimeframeFilterEvent
import com.brilaria.analytics.analytics.interactors.analytics.event.SelectTrendFilterEvent
import javax.inject.Inject

class AnalyticsScreenInteractor @Inject constructor(
    private val sender: ForexEventSender,
) {

    fun onSelectCustomCountry() {
        sender.log(SelectCustomCountryEvent())
    }

    fun onSelectCustomVolatility() {
        sender.log(SelectCustomVolatilityEvent())
    }

    /**
     * Trade ideas has its own event, separate from the five market tabs below.
     */
    fun onOpenTradeIdeasTab() {
        sender.log(OpenTradeIdeasTabEvent())
    }

    fun onOpenForexTab() {
        sender.log(OpenForexTabEvent())
    }

    fun onOpenStocksTab() {
        sender.log(OpenStocksTabEvent())
    }

    fun onOpenCommoditiesTab() {
        sender.log(OpenCommoditiesTabEvent())
    }

    fun onOpenIndicesTab() {
        sender.log(OpenIndicesTabEvent())
    }

    fun onOpenCryptoTab() {
        sender.log(OpenCryptoTabEvent())
    }

    fun onSelectTrendFilter() {
        sender.log(SelectTrendFilterEvent())
    }

    fun onSelectTimeframeFilter() {
        sender.log(SelectTimeframeFilterEvent())
    }

    /**
     * This is the only method that takes an input. scrolledItems goes unchanged into
     * ScrollAnalyticsEvent with no range check, so a count of 0 or a negative value is passed on
     * as given.
     */
    fun onAnalyticsScroll(scrolledItems: Int) {
        sender.log(
            ScrollAnalyticsEvent(
                scrolledItems = scrolledItems
            )
        )
    }

}
