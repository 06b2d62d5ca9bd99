/*
 * Country code and name for copy rule data; both strings are null when absent.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CopyRuleCountry(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null
)
