/*
 * Channels for delivering a code; Gson maps each constant to and from its lowercase serialized
 * name.
 */
package com.brilaria.core.domain.authorization.model

import com.google.gson.annotations.SerializedName

enum class DeliveryMethod {
    @SerializedName("email")
    EMAIL,

    @SerializedName("sms")
    SMS,

    @SerializedName("whatsapp")
    WHATSAPP
}
