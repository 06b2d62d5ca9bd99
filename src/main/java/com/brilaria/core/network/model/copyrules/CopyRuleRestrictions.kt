/*
 * Holds the investment and scale bounds. Each bound is nullable, so a missing bound stays null
 * instead of becoming zero.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CopyRuleRestrictions(
    @SerializedName("minInvestment") val minInvestment: Double? = null,
    @SerializedName("maxInvestment") val maxInvestment: Double? = null,
    @SerializedName("minScale") val minScale: Double? = null,
    @SerializedName("maxScale") val maxScale: Double? = null
)
