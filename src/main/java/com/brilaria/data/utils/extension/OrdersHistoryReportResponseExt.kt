/*
 * Builds the order history report, converting each order with OrderInfoResponse.toModel and
 * copying the more-items flag and both balances.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.orders.model.OrdersHistoryReport
import com.brilaria.core.network.model.order.OrdersHistoryReportResponse

internal fun OrdersHistoryReportResponse.toModel() = OrdersHistoryReport(
	hasMoreItems = hasMoreItems,
	orders = this.mOrders.map { it.toModel() },
	endBalance = endBalance,
	beginBalance = beginBalance
)
