/*
 * Wraps a list of balance history entries under items, alongside a separate totalItems count.
 */
package com.brilaria.core.network.model.transaction_history.balance_history

import com.squareup.moshi.Json

data class BalanceHistoryResponse(
    @Json(name = "items") val items: List<BalanceHistoryData>,
    @Json(name = "totalItems") val totalItems: Int
)
