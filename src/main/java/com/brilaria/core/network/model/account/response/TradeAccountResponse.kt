package com.brilaria.core.network.model.account.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Balances and state of the trading account behind an AccountResponse.
 */
@Serializable
data class TradeAccountResponse(
    @SerializedName("balance") val balance: Double = 0.0,
    @SerializedName("margin") val margin: Double = 0.0,
    @SerializedName("freemargin") val freemargin: Double = 0.0,
    @SerializedName("equity") val equity: Double = 0.0,
    @SerializedName("credit") val credit: Double = 0.0,
    @SerializedName("leverage") val leverage: Int = 0,
    @SerializedName("group") val group: String? = null,
    @SerializedName("enabled") val isEnabled: Boolean = false,
    @SerializedName("read_only") val isReadOnly: Boolean = false,
    @SerializedName("opened_operations") val openedOperations: Int = 0
)
