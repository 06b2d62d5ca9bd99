/*
 * Holds a url string from the server, which is null when absent.
 */
package com.brilaria.core.network.model.balance.response

import com.google.gson.annotations.SerializedName

data class GetTraderroomUrlResponse(
    @SerializedName("url") val url: String? = null
)
