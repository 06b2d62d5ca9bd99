/*
 * Gain chart of a copy rule; its key is yMax, where LeaderGainChartEntity reads y_max.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CopyRuleGainChart(
    @SerializedName("yMax") val yMax: Float? = null,
    @SerializedName("points") val points: List<CopyRuleGainChartPoint>? = null
)
