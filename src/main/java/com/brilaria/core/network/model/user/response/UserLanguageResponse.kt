/*
 * A language's code, name and native name, each defaulting to an empty string.
 */
package com.brilaria.core.network.model.user.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserLanguageResponse(
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("native_name") val nativeName: String = ""
)
