/*
 * Request parameters of a leader's chart: account, series type and period.
 */
package com.brilaria.core.domain.chart.model

data class ChartParams(
    val accountId: Int,
    val type: ChartType,
    val period: Period,
)
