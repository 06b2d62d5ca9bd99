package com.brilaria.core.domain.orders.model

/**
 * A page of the account's order history with the balances around it.
 */
data class OrdersHistoryReport(
    val hasMoreItems: Boolean,
    val orders: List<OrderInfo>,
    val endBalance: Double,
    val beginBalance: Double,
)
