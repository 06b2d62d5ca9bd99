/*
 * Carries the JavaScript bridge object, the name it is exposed under, and the page URL to load.
 */
package com.brilaria.feature.self_trading.trading_chart.model

import com.brilaria.feature.self_trading.trading_chart.vm.TradingChartJsBridge

data class TradingChartInitializationData(
    val jsBridge: TradingChartJsBridge,
    val bridgeName: String,
    val url: String
)
