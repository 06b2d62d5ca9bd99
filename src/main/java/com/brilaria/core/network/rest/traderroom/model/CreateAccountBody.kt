/*
 * Request body for creating an account; the constructor arguments are wrapped in an AccountBody,
 * so Gson sends them under an "account" key, with swapType as swap_type.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName

class CreateAccountBody(
    leverage: String?,
    currency: String?,
    swapType: String?,
) {
    @SerializedName("account")
    val account = AccountBody(
        leverage = leverage,
        currency = currency,
        swapType = swapType,
    )

    class AccountBody(
        @SerializedName("leverage")
        val leverage: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("swap_type")
        val swapType: String?,
    )
}
