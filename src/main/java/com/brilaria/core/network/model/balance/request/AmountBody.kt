/*
 * Single-field JSON body whose amount is sent as a string, e.g. {"amount":"100"}.
 */
package com.brilaria.core.network.model.balance.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AmountBody(
    @SerializedName("amount")
    val amount: String
)
