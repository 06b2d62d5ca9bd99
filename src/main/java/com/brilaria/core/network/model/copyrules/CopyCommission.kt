/*
 * Copy commission settings: a mode string plus profitFraction and perLot amounts under camelCase
 * keys, each null when the server omits it.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CopyCommission(
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("profitFraction") val profitFraction: Double? = null,
    @SerializedName("perLot") val perLot: Double? = null
)
