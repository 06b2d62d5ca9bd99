/*
 * Pairs a nullable notification event type with enabled and email-delivery flags; Gson maps each
 * field to the JSON key in its annotation.
 */
package com.brilaria.core.domain.user.model

import com.google.gson.annotations.SerializedName
import com.brilaria.core.domain.notifications.model.NotificationEventType

data class SubscriptionEvent(
    @SerializedName("event")
    val event: NotificationEventType?,

    @SerializedName("isEnabled")
    val isEnabled: Boolean,

    @SerializedName("isEmailDeliveryMethod")
    val isEmailDeliveryMethod: Boolean = false
)
