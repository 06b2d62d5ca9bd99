package com.brilaria.core.network.model.copyrules

import com.squareup.moshi.Json

data class CopyRuleUpdateBodyEntity(
    @Json(name = "investment") val investment: Double? = null,
    @Json(name = "scale") val scale: Double? = null,
    @Json(name = "stop_loss_spreads") val stopLossSpreads: Double? = null,
    @Json(name = "copy_open_trades") val copyOpenTrades: Boolean? = null
)
