package com.brilaria.feature.self_trading.trading_chart.model

import com.squareup.moshi.JsonClass

/**
 * One tick sent to the chart: the bid and the time it was created.
 */
@JsonClass(generateAdapter = true)
data class TradingChartTickInfo(
    val bid: Double,
    val createdTimeStamp: Long
)
