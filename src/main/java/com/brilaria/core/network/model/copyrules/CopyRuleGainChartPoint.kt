/*
 * Chart point with a Long time, unlike ChartPoint's date string; value defaults to 0.0.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CopyRuleGainChartPoint(
    @SerializedName("time") val time: Long? = null,
    @SerializedName("value") val value: Double = 0.0
)
