/*
 * Result of a demo deposit: id, an amount defaulting to 0.0 and a status string.
 */
package com.brilaria.core.network.model.balance.response

import com.google.gson.annotations.SerializedName

data class DemoDepositResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("status") val status: String? = null
)
