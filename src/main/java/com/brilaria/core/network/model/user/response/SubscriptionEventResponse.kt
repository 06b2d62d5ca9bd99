/*
 * One subscription setting: an event name, whether it is enabled and whether delivery is by email.
 * Both flags default to false.
 */
package com.brilaria.core.network.model.user.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionEventResponse(
    @SerializedName("event") val event: String?,
    @SerializedName("is_enabled") val isEnabled: Boolean = false,
    @SerializedName("is_email_delivery_method") val isEmailDeliveryMethod: Boolean = false
)
