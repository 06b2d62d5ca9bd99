package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName
import com.brilaria.core.domain.authorization.model.DeliveryMethod

/**
 * A wrapper for requesting a verification code during login.
 *
 * @property deliveryMethod Type of verification code (e.g Email or SMS).
 */
data class CreateLoginVerificationCodeBody(
    @SerializedName("delivery_method") val deliveryMethod: DeliveryMethod,
    @SerializedName("recipient") val recipient: String,
    @SerializedName("recaptcha") val recaptcha: String? = null,
)
