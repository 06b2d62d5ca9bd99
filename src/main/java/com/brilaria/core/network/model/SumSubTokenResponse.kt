/*
 * Token answer with an optional userId; token is never null and takes its default when absent.
 */
package com.brilaria.core.network.model

import com.google.gson.annotations.SerializedName

data class SumSubTokenResponse(
    @SerializedName("token") val token: String = "",
    @SerializedName("user_id") val userId: String? = null
)
