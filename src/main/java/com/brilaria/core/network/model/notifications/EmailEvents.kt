/*
 * Carries the list of email event strings, named "event" in Gson JSON.
 */
package com.brilaria.core.network.model.notifications

import com.google.gson.annotations.SerializedName

data class EmailEvents(
    @SerializedName("event")
    val event: List<String>,
)
