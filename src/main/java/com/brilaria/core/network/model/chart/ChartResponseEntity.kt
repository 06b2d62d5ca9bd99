/*
 * Gson model of chart data: series, each a list of doubles.
 */
package com.brilaria.core.network.model.chart

import com.google.gson.annotations.SerializedName

data class ChartResponseEntity(
    @SerializedName("series")
    val series: List<List<Double>>
)
