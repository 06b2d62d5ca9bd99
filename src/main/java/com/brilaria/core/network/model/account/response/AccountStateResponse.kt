/*
 * Models an account-state payload of balance, equity and margin figures, annotated for Gson, Moshi
 * and kotlinx.serialization alike. Only type carries a kotlinx SerialName. Every numeric field
 * declares a zero default, while type and convPrices have none and are nullable.
 */
package com.brilaria.core.network.model.account.response

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the account state response with various account metrics.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class AccountStateResponse(
    @SerialName("t") @SerializedName("t") val type: String?,
    @SerializedName("equity") val equity: Double = 0.0,
    @SerializedName("balance") val balance: Double = 0.0,
    @SerializedName("freeMargin") val freeMargin: Double = 0.0,
    @SerializedName("usedMargin") val usedMargin: Double = 0.0,
    @SerializedName("customLeverageCoef") val customLeverageCoef: Double = 0.0,
    @SerializedName("convPrices") val convPrices: Map<String, Double?>?,
    @SerializedName("sll") val sll: Double = 0.0,
    @SerializedName("crb") val crb: Double = 0.0
) {
    companion object {
        /**
         * Fallback instance with every metric at zero and a non-null empty convPrices map rather
         * than null.
         */
        val DEFAULT_ACCOUNT_STATE = AccountStateResponse(
            type = "AccountState",
            equity = 0.0,
            balance = 0.0,
            freeMargin = 0.0,
            usedMargin = 0.0,
            customLeverageCoef = 0.0,
            convPrices = emptyMap(),
            sll = 0.0,
            crb = 0.0
        )
    }
}
