/*
 * Wraps InternalEvents under the internal_events key for Gson.
 */
package com.brilaria.core.network.model.notifications

import com.google.gson.annotations.SerializedName

data class InternalNotificationsBody(
    @SerializedName("internal_events") val events: InternalEvents
)
