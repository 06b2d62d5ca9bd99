/*
 * Holds one balance history entry that Moshi decodes, with its type read through
 * TransactionTypeData.
 */
package com.brilaria.core.network.model.transaction_history.balance_history

import com.squareup.moshi.Json
import com.brilaria.core.network.model.transaction_history.TransactionTypeData

/**
 * The type value must be one of the four JSON names TransactionTypeData declares, and amount is
 * given in the accompanying currency.
 */
data class BalanceHistoryData(
    @Json(name = "id") val id: Int,
    @Json(name = "type") val type: TransactionTypeData,
    @Json(name = "status") val status: String,
    @Json(name = "amount") val amount: Double,
    @Json(name = "currency") val currency: String,
    @Json(name = "accountId") val accountId: Int,
    @Json(name = "paymentSystemAlias") val paymentSystemAlias: String,
    @Json(name = "createdAt") val createdAt: Long
) {
}
