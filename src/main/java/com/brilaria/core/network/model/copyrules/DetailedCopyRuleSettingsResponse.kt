/*
 * Copy-rule settings as read back from the server.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Reads camelCase keys such as stopLossSpreads, while CopyRuleUpdateBodyEntity writes snake_case
 * keys such as stop_loss_spreads for the same settings. The two classes can't stand in for each
 * other, and every field here is nullable.
 */
@Serializable
data class DetailedCopyRuleSettingsResponse(
    @SerializedName("investment") val investment: Double? = null,
    @SerializedName("scale") val scale: Double? = null,
    @SerializedName("stopLossSpreads") val stopLossSpreads: Double? = null,
    @SerializedName("copyOpenTrades") val copyOpenTrades: Boolean? = null,
    @SerializedName("maxTradeVolume") val maxTradeVolume: Double? = null,
    @SerializedName("minTradeVolume") val minTradeVolume: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("allowedSymbols") val allowedSymbols: List<String>? = null,
    @SerializedName("autoRescale") val autoRescale: Boolean? = null,
    @SerializedName("maxTotalVolume") val maxTotalVolume: Double? = null
)
