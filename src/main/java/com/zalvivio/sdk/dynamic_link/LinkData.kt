/*
 * Maps a JSON object with one required string field, link.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkData(
    @Json(name = "link")
    val link: String
)
