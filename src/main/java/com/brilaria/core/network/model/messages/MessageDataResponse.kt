/*
 * One message: a required string id, an optional title, text and creation time, and an opened flag
 * that defaults to false.
 */
package com.brilaria.core.network.model.messages

import com.squareup.moshi.Json

data class MessageDataResponse(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "is_opened") val isOpened: Boolean = false
)
