/*
 * Firebase event built with just one argument, the name instrument_overview_confirm_buy_or_sell.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewConfirmBuyOrSellEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_confirm_buy_or_sell")
