/*
 * Gson body for checking a login code; phoneNumber is sent under the key recipient, alongside the
 * delivery method and code.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.brilaria.core.domain.authorization.model.DeliveryMethod
import com.google.gson.annotations.SerializedName

data class VerifyLoginConfirmationCodeBody(
    @SerializedName("delivery_method") val method: DeliveryMethod,
    @SerializedName("recipient") val phoneNumber: String,
    @SerializedName("code") val code: String
)
