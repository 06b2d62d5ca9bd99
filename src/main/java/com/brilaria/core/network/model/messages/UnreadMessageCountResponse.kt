/*
 * Holds the unread message count, defaulting to zero.
 */
package com.brilaria.core.network.model.messages

import com.squareup.moshi.Json

data class UnreadMessageCountResponse(
    @Json(name = "unread_messages_number") val unread_messages_number: Int = 0
)
