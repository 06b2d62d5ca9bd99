/*
 * Leader gain chart: an optional y_max and a list of ChartPoint.
 */
package com.brilaria.core.network.model

import com.squareup.moshi.Json

data class LeaderGainChartEntity(
    @Json(name = "y_max") val yMax: Float? = null,
    @Json(name = "points") val points: List<ChartPoint>? = null
)
