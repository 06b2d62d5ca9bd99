package com.brilaria.core.domain.orders.model

/**
 * One page of closed orders and whether another follows.
 */
data class ClosedOrders(
    val orders: List<ClosedOrderItem>,
    val hasMore: Boolean,
)
