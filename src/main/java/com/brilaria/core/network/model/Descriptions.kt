/*
 * Leader description text keyed by language code, read by Moshi, with every entry optional.
 * LeaderEntity defaults descriptions to an instance with all ten entries null.
 */
package com.brilaria.core.network.model

import com.squareup.moshi.Json

data class Descriptions(
    @Json(name = "en") val en: String? = null,
    @Json(name = "ru") val ru: String? = null,
    @Json(name = "fr") val fr: String? = null,
    @Json(name = "th") val th: String? = null,
    @Json(name = "vi") val vi: String? = null,
    @Json(name = "de") val de: String? = null,
    @Json(name = "zhs") val zhs: String? = null,
    @Json(name = "ms") val ms: String? = null,
    @Json(name = "es") val es: String? = null,
    @Json(name = "zht") val zht: String? = null
)
