/*
 * Moshi request body that changes a copy rule's settings, mapping camelCase properties to
 * snake_case JSON keys such as stop_loss_spreads and allowed_symbols.
 */
package com.brilaria.core.network.model.copyrules

import com.squareup.moshi.Json

/**
 * Every field is nullable with a null default, so a caller can fill in only the settings it
 * changes. Moshi leaves null properties out of the JSON unless the adapter is set to serialize
 * nulls.
 */
data class CopyRuleUpdateBodyEntity(
    @Json(name = "investment") val investment: Double? = null,
    @Json(name = "scale") val scale: Double? = null,
    @Json(name = "stop_loss_spreads") val stopLossSpreads: Double? = null,
    @Json(name = "copy_open_trades") val copyOpenTrades: Boolean? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "auto_rescale") val autoRescale: Boolean? = null,
    @Json(name = "min_trade_volume") val minTradeVolume: Double? = null,
    @Json(name = "max_trade_volume") val maxTradeVolume: Double? = null,
    @Json(name = "max_total_volume") val maxTotalVolume: Double? = null,
    @Json(name = "allowed_symbols") val allowedSymbols: List<String>? = null
)
