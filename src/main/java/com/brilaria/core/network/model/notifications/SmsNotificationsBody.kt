/*
 * Wraps SmsEvents under the sms_events key for Gson.
 */
package com.brilaria.core.network.model.notifications

import com.google.gson.annotations.SerializedName

data class SmsNotificationsBody(
    @SerializedName("sms_events") val events: SmsEvents
)
