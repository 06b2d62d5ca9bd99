/*
 * Sends a Firebase Cloud Messaging token under the registration_token key.
 */
package com.brilaria.core.network.model.notifications.push

import com.squareup.moshi.Json

data class LinkFcmTokenBody(
    @Json(name = "registration_token") val token: String
)
