/*
 * Holds the same investment and scale bounds, under the same keys, as CopyRuleRestrictions. A
 * missing bound stays null.
 */
package com.brilaria.core.network.model.leader_other_accounts

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Restrictions(
    @SerializedName("minInvestment") val minInvestment: Double? = null,
    @SerializedName("maxInvestment") val maxInvestment: Double? = null,
    @SerializedName("minScale") val minScale: Double? = null,
    @SerializedName("maxScale") val maxScale: Double? = null
)
