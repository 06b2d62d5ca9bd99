/*
 * Maps order info responses to domain OrderInfo objects by copying every field unchanged. The list
 * variant builds a new ArrayList in the same order.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.network.model.order.OrderInfoResponse

internal fun OrderInfoResponse.toModel() = OrderInfo(
    t = t,
    id = id,
    type = type,
    symbol = symbol,
    sl = sl,
    tp = tp,
    openPrice = openPrice,
    closePrice = closePrice,
    triggerPrice = triggerPrice,
    comment = comment,
    openAmount = openAmount,
    closeAmount = closeAmount,
    pl = pl,
    com = com,
    swap = swap,
    opened = opened,
    openTime = openTime,
    closeTime = closeTime,
    operation = operation,
    posId = posId,
    scale = scale
)

/**
 * An empty input gives an empty list. The receiver is only read, never changed.
 */
internal fun ArrayList<OrderInfoResponse>.toModel(): ArrayList<OrderInfo> {
    val list = arrayListOf<OrderInfo>()
    this.forEach {
        list.add(it.toModel())
    }
    return list
}
