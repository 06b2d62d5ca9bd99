/*
 * Outcome of a trade: side, price, position size and order id. Price and size default to zero.
 */
package com.brilaria.core.network.model.trade

import com.google.gson.annotations.SerializedName

data class TradeResultResponse(
    @SerializedName("side") val side: String? = null,
    @SerializedName("price") val price: Double = 0.0,
    @SerializedName("position_size") val positionSize: Double = 0.0,
    @SerializedName("order_id") val orderId: String? = null
)
