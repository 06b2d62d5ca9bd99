/*
 * Gson body that carries a single token under the key token.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName

data class TraderroomTokenBody(
    @SerializedName("token") val token: String
)
