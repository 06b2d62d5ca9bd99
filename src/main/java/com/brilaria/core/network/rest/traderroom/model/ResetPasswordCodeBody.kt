/*
 * Gson body for a reset code; the pin field is sent under the key recipient.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.brilaria.core.domain.authorization.model.DeliveryMethod
import com.google.gson.annotations.SerializedName

data class ResetPasswordCodeBody(
    @SerializedName("delivery_method") val method: DeliveryMethod,
    @SerializedName("recipient") val pin: String
)
