/*
 * Push notification settings returned for a user, with locale and subscription list.
 */
package com.brilaria.core.network.model.notifications.push

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Readable by kotlinx.serialization or Gson; created and updated stay raw strings, never parsed as
 * dates.
 */
@Serializable
data class PushNotificationResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("localeName")
    val localeName: String,

    @SerializedName("subscriptions")
    val subscriptions: List<SubscriptionResponse>,

    @SerializedName("created")
    val created: String,

    @SerializedName("updated")
    val updated: String,
)
