/*
 * Leverage of an account: the numeric leverage plus raw and display strings, all non-null and
 * defaulted when a key is missing.
 */
package com.brilaria.core.network.model.account.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LeverageResponse(
    @SerializedName("leverage") val leverage: Int = 0,
    @SerializedName("value") val value: String = "",
    @SerializedName("display_value") val displayValue: String = ""
)
