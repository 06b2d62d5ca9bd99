/*
 * Reply model in which an absent message becomes "Unknown error" and an absent error or data
 * becomes null.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicLinkResponse(
    val success: Boolean,
    val message: String? = "Unknown error",
    val error: ErrorResponse? = null,
    val data: LinkData? = null
)
