/*
 * Profit in RUB, USD and EUR; same shape as ConvertedBalance and ConvertedEquity, but a separate
 * type.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ConvertedProfit(
    @SerializedName("RUB") val rub: Double? = null,
    @SerializedName("USD") val usd: Double? = null,
    @SerializedName("EUR") val eur: Double? = null
)
