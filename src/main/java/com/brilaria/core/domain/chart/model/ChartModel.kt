/*
 * Holds one chart ready to draw: the axis bounds (null when there is no usable range), the x and y
 * series, the average, the y item count, the period and the type.
 */
package com.brilaria.core.domain.chart.model

data class ChartModel(
    val yMax: Float? = null,
    val yMin: Float? = null,
    val yCollection: List<Double> = listOf(),
    val xCollection: List<Double> = listOf(),
    val averageValue: Float? = null,
    val maxYItemCount: Int = DEFAULT_MAX_Y_COUNT,
    val period: Period = Period.YEAR,
    val type: ChartType = ChartType.FOLLOWERS
)
