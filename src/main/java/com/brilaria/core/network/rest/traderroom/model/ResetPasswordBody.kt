package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName
import com.brilaria.core.domain.authorization.model.DeliveryMethod

/**
 * A wrapper for reset password endpoint.
 *
 * @property deliveryMethod Type of verification code (e.g Email or SMS).
 * @property recipient Recipient identifier (e.g "user@mail.example" or "+1 555 0100").
 * @property code Verification code.
 */
data class ResetPasswordBody(
    @SerializedName("delivery_method") val deliveryMethod: DeliveryMethod,
    @SerializedName("recipient") val recipient: String,
    @SerializedName("code") val code: String,
    @SerializedName("password") val password: String,
    @SerializedName("confirmation_password") val confirmationPassword: String,
)
