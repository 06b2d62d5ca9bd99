package com.brilaria.feature.self_trading.instrument_card.navigation

import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeButtonType
import kotlinx.serialization.Serializable

/**
 * The instrument card graph; it opens on [InstrumentCardDestination].
 */
@Serializable
data object InstrumentsCardRoutePattern

/** The instrument overview of one instrument. */
@Serializable
data class InstrumentCardDestination(val instrumentName: String)

/** The calendar updates of one instrument. */
@Serializable
data class CalendarUpdatesDestination(val instrumentName: String)

/** Confirmation of a buy or sell order of one instrument. */
@Serializable
data class OrderConfirmationDestination(val instrumentName: String, val tradeType: TradeButtonType)

/** Take profit, stop loss and trade-if settings of an order of one instrument. */
@Serializable
data class OrderSettingsDestination(val instrumentName: String)

/** The news feed widget of one instrument on the whole screen. */
@Serializable
data class NewsFeedFullScreenDestination(
    val token: String?,
    val instrumentName: String?,
    val tcWidgetSymbol: String?,
)
