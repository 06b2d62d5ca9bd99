/*
 * Request body holding a push event type string, named "eventType" in Gson JSON.
 */
package com.brilaria.core.network.model.notifications.push

import com.google.gson.annotations.SerializedName

data class PushNotificationBody(
    @SerializedName("eventType")
    val eventType: String,
)
