/*
 * Carries the list of internal event strings, named "event" in Gson JSON.
 */
package com.brilaria.core.network.model.notifications

import com.google.gson.annotations.SerializedName

data class InternalEvents(
    @SerializedName("event")
    val event: List<String>,
)
