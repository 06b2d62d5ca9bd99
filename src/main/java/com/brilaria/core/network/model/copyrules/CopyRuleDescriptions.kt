/*
 * Copy rule description text keyed by language code. It has the same keys as the leader
 * Descriptions, but is read through Gson and kotlinx.serialization annotations instead of Moshi,
 * and every entry is optional.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CopyRuleDescriptions(
    @SerializedName("en") val en: String? = null,
    @SerializedName("ru") val ru: String? = null,
    @SerializedName("fr") val fr: String? = null,
    @SerializedName("th") val th: String? = null,
    @SerializedName("vi") val vi: String? = null,
    @SerializedName("de") val de: String? = null,
    @SerializedName("zhs") val zhs: String? = null,
    @SerializedName("ms") val ms: String? = null,
    @SerializedName("es") val es: String? = null,
    @SerializedName("zht") val zht: String? = null
)
