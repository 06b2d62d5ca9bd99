/*
 * Heartbeat message model mapped from the JSON keys t and id, where id is required.
 */
package com.brilaria.core.network.socket.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HeartBeatResponse(
    @Json(name = "t")
    val type: String?,
    @Json(name = "id")
    val id: Int
)
