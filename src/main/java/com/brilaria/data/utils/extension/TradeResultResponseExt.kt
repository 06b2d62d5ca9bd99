/*
 * Copies a trade result's side, price, position size and order id into the domain result
 * unchanged.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.trade.TradeResult
import com.brilaria.core.network.model.trade.TradeResultResponse

fun TradeResultResponse.toModel(): TradeResult = TradeResult(
    side = side,
    price = price,
    positionSize = positionSize,
    orderId = orderId,
)
