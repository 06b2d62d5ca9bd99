/*
 * Maps three optional platform redirect strings, each defaulting to null when absent from the
 * JSON.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Redirection(
    @Json(name = "android")
    val android: String? = null,
    @Json(name = "ios")
    val ios: String? = null,
    @Json(name = "desktop")
    val desktop: String? = null
) {
    /**
     * Null fields become empty strings, so the map always has all three keys.
     */
    fun toMutableMap(): MutableMap<String, String> =
        mutableMapOf(
            "android" to (this.android ?: ""),
            "ios" to (this.ios ?: ""),
            "desktop" to (this.desktop ?: "")
        )
}
