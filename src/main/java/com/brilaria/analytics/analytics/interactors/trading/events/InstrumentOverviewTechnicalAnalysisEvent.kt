/*
 * Firebase event built with just one argument, the name instrument_overview_technical_analysis.
 */
package com.brilaria.analytics.analytics.interactors.trading.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class InstrumentOverviewTechnicalAnalysisEvent : FirebaseAnalyticsEvent(eventName = "instrument_overview_technical_analysis")
