/*
 * Event OpenSelfTrading, argument-free, with Firebase as its sole provider;
 * CommonAnalyticsInteractor.onOpenSelfTrading logs it.
 */
package com.brilaria.analytics.analytics.interactors.common.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class OpenSelfTradingEvent : AnalyticsEvent(
    eventName = "OpenSelfTrading",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
