/*
 * Token answer; token has no default, so there is no no-arg constructor.
 */
package com.brilaria.core.network.model.calendar.trading_central

import com.google.gson.annotations.SerializedName

data class TradingCentralTokenResponse(
    @SerializedName("token") val token: String
)
