/*
 * A page of messages with its pagination. data defaults to empty, and pagination must be present.
 */
package com.brilaria.core.network.model.messages

import com.squareup.moshi.Json

data class MessageResponse(
    @Json(name = "data") val data: List<MessageDataResponse> = emptyList(),
    @Json(name = "pagination") val pagination: PaginationResponse
)
