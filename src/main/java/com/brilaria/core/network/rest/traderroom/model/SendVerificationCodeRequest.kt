/*
 * Gson body for sending a code: delivery method, recipient and country, all required.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.brilaria.core.domain.authorization.model.DeliveryMethod
import com.google.gson.annotations.SerializedName

data class SendVerificationCodeRequest(
    @SerializedName("delivery_method") val method: DeliveryMethod,
    @SerializedName("recipient") val recipient: String,
    @SerializedName("country") val country: String
)
