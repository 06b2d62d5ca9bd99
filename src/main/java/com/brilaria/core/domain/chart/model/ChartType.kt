package com.brilaria.core.domain.chart.model

/**
 * Series of a leader's chart; [id] names it in the chart data request.
 */
enum class ChartType(val id: String) {
    FOLLOWERS("followers"),
    GAIN("gain"),
    EQUITY("equity"),
    BALANCE("balance"),
    RISK("risk"),
}
