/*
 * Reports trading-screen analytics through the injected sender. onOpenTrade picks a demo or real
 * event by its flag and passes the instrument along, while the search and instrument-trade
 * callbacks log events that take no constructor arguments. Nothing is stored, so the calls may
 * come in any order.
 */
package com.brilaria.analytics.analytics.interactors.trading

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.interactors.trading.events.OpenDemoTradeEvent
import com.brilaria.analytics.analytics.interactors.trading.events.OpenInstrumentTradeEvent
import com.brilaria.analytics.analytics.interactors.trading.events.OpenRealTradeEvent
import com.brilaria.analytics.analytics.interactors.trading.events.SearchInstrumentsEvent
import javax.inject.Inject

class TradingAnalyticsInteractor @Inject constructor(private val sender: ForexEventSender) {
    /**
     * When isDemo is true it logs open_demo_trade, and when false it logs open_real_trade. Both
     * put the instrument under ap_content and list the same providers, so only the event name
     * differs.
     */
    fun onOpenTrade(instrument: String, isDemo: Boolean) {
        if (isDemo) {
            onDemoTrade(instrument)
        } else {
            onRealTrade(instrument)
        }
    }

    fun onSearchInstruments() {
        sender.log(SearchInstrumentsEvent())
    }

    fun onOpenInstrumentTrade() {
        sender.log(OpenInstrumentTradeEvent())
    }

    private fun onRealTrade(instrument: String) {
        sender.log(OpenRealTradeEvent(instrument = instrument))
    }

    private fun onDemoTrade(instrument: String) {
        sender.log(OpenDemoTradeEvent(instrument = instrument))
    }
}
