/*
 * Partner reward as a mode string and an optional value, both null when absent.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CopyRulePartnerReward(
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("value") val value: Double? = null
)
