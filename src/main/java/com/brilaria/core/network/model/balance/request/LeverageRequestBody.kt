/*
 * Sends leverage as a JSON number, e.g. {"leverage":10}, unlike AmountBody's string amount.
 */
package com.brilaria.core.network.model.balance.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LeverageRequestBody(
    @SerializedName("leverage")
    val leverage: Int,
)
