/*
 * Typed navigation route carrying the chart's optional instrument name.
 */
package com.brilaria.feature.self_trading.trading_chart.navigation

import kotlinx.serialization.Serializable

@Serializable
data class FullScreenTradingChartDestination(val instrumentName: String?)
