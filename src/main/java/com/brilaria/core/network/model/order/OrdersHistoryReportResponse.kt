/*
 * One page of order history. hasMoreItems tells whether more orders follow, and the begin balance,
 * end balance, total profit and swap summarise the period. The JSON key orders maps to mOrders;
 * numbers default to zero and flags to false.
 */
package com.brilaria.core.network.model.order

import com.google.gson.annotations.SerializedName

data class OrdersHistoryReportResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("has_more_items") val hasMoreItems: Boolean = false,
    @SerializedName("orders") val mOrders: List<OrderInfoResponse> = emptyList(),
    @SerializedName("begin_balance") val beginBalance: Double = 0.0,
    @SerializedName("end_balance") val endBalance: Double = 0.0,
    @SerializedName("total_profit") val totalProfit: Double = 0.0,
    @SerializedName("swap") val swap: Double = 0.0
)
