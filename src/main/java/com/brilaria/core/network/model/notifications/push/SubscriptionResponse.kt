/*
 * Serializable record of one push subscription, pairing its numeric id with the event-type string
 * it covers.
 */
package com.brilaria.core.network.model.notifications.push

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("eventType")
    val eventType: String
)
