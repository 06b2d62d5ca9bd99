package com.brilaria.core.network.model.copyrules

import com.squareup.moshi.Json

data class CopyRuleCreateBodyEntity(
    @Json(name = "leader") val leader: Int,
    @Json(name = "follower_account_id") val followerAccountId: Int? = null,
    @Json(name = "investment") val investment: Double? = null,
    @Json(name = "scale") val scale: Double? = null,
    @Json(name = "copy_open_trades") val copyOpenTrades: Boolean? = null
)
