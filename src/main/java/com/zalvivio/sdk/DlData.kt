/*
 * Moshi-generated adapter maps the JSON keys url, dlv and sdkparams onto these properties; each is
 * nullable, so a JSON null decodes without error.
 */
package com.zalvivio.sdk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DlData(
    @Json(name = "url") val url: String?,
    @Json(name = "dlv") val dlv: String?,
    @Json(name = "sdkparams") val sdkParams: MutableMap<String, Any>?
)
