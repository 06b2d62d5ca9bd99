/*
 * Identifies a server by a numeric id plus a name and a title. Every field is nullable with a null
 * default.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CopyRuleServer(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null
)
