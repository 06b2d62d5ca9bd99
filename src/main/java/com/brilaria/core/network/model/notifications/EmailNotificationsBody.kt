/*
 * Wraps EmailEvents under the email_events key for Gson.
 */
package com.brilaria.core.network.model.notifications

import com.google.gson.annotations.SerializedName

data class EmailNotificationsBody(
    @SerializedName("email_events") val events: EmailEvents
)
