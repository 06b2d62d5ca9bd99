/*
 * Chart data made of an upper y bound and points. Each point is a list of doubles.
 */
package com.brilaria.core.network.model.leader_other_accounts

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class GainChart(
    @SerializedName("yMax") val yMax: Double? = null,
    @SerializedName("points") val points: List<List<Double>>? = null
)
