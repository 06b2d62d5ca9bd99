package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.core.domain.orders.model.OrderInfo

/**
 * Combines the orders with a flag, returning the orders unchanged.
 */
private fun selectOrders(
    orders: List<OrderInfo>,
    @Suppress("UNUSED_PARAMETER") parameter: Boolean,
): List<OrderInfo> = orders
