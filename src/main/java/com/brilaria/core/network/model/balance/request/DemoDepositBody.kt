/*
 * Nests an AmountBody under the demo_deposit key, so Gson emits {"demo_deposit":{"amount":"100"}}.
 */
package com.brilaria.core.network.model.balance.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class DemoDepositBody(
    @SerializedName("demo_deposit")
    val amount: AmountBody
)
