/*
 * Carries the list of SMS event strings, named "event" in Gson JSON.
 */
package com.brilaria.core.network.model.notifications

import com.google.gson.annotations.SerializedName

data class SmsEvents(
    @SerializedName("event")
    val event: List<String>,
)
